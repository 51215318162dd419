package com.renrano.gb.utils;

import com.renrano.gb.utils.DebugLogger;

public class SchemeUtils {
    public static String toRouteUrl(String url){
        if(!url.startsWith("gbsports://")){
            return url;
        }

        StringBuilder stringBuilder = new StringBuilder();

        int paramsIndex = url.indexOf("?");
        // URLs with no "?", or with one at the very start, are returned unchanged.
        if(paramsIndex <= 0){
            return url;
        }
        stringBuilder.append(url.substring(0,paramsIndex));
        String queryString = url.substring(paramsIndex + 1);

        String[] params = queryString.split("&");
        for (String param : params){
            if(param.contains("appId=")){
                stringBuilder.append("/");
                param = param.replace("appId=", "");
                stringBuilder.append(param);
            }
        }
        stringBuilder.append("?");
        boolean first = true;
        for(int i = 0, len = params.length;i < len;i++){
            String param = params[i];
            if(!param.contains("appId=")){
                if(!first){
                    stringBuilder.append("&");
                }
                stringBuilder.append(param);
                first = false;
            }
        }
        DebugLogger.log(stringBuilder.toString());

        return stringBuilder.toString();
    }
}
