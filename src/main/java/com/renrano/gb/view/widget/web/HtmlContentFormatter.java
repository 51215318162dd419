/*
 * Turns an HTML fragment into a mobile-ready page for a web view. format wraps the fragment in a
 * head carrying baseCss and a fixed viewport. Unless the fragment has its own style block, format
 * then uses Jsoup to strip inline styles and links and to centre iframes. Instances come only from
 * Builder, which rebuilds baseCss with its font size.
 */
package com.renrano.gb.view.widget.web;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * 为H5的富文本(Html语义)文字统一添加CSS样式。
 */
public class HtmlContentFormatter {
    /**
     * Default stylesheet, identical to what Builder produces with its defaults of 16px and
     * #1E170C.
     */
    private String baseCss = "<style>html{padding-left:10px;padding-right:10px;}img{max-width:100%;vertical-align:middle;" +
            "width:auto;height:auto;}p{font-size:16px;color:#1E170C;text-align:justify;" +
            "word-spacing:2px;line-height:26px;} iframe{height:auto;width:auto;max-width:100%;}</style>";

    private HtmlContentFormatter() {
    }

    private String normalizeHtml(String html) {
        // Jsoup keeps the wrapper's head and baseCss, so toString re-emits the whole page and not
        // just the body.
        Document doc = Jsoup.parse(html);
        for (Element e : doc.body().getElementsByTag("img")) {
            e.removeAttr("style");
        }
        for (Element e : doc.body().getElementsByTag("a")) {
            // Dropping href keeps links from navigating; the link text stays.
            e.removeAttr("href");
        }
        for (Element e : doc.body().getElementsByTag("p")) {
            e.removeAttr("style");
        }
        for (Element e : doc.body().getElementsByTag("span")) {
            e.removeAttr("style");
        }
        for (Element e : doc.body().getElementsByTag("iframe")) {
            e.attr("max-width", "100%");
            e.attr("width", "auto");
            e.attr("height", "auto");
            // Centres the iframe by styling its parent, overwriting any style that parent had.
            e.parent().attr("style", "text-align:center");
        }
        return doc.toString();
    }

    private String wrapHtml(String html) {
        //告诉webview该网页是针对手机屏幕优化的，比如进行缩放.
        String webTag = "<head>" + baseCss + "<meta name=\"viewport\" content=\"width=device-width, "
                + "initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no\"></head>";
        return "<html>" + webTag + "<body>" + html + "</body></html>";
    }

    /**
     * 格式化内容的HTML
     */
    public String format(String html) {
        if (html == null) {
            return "";
        }
        // The check is literal and case-sensitive, so a page starting with <HTML> or <html
        // lang="en"> is not seen as complete and gets wrapped again.
        if (html.contains("<html>") && html.contains("</html>")) {
            //已经是完整的html，则直接使用
            return html;
        }
        if (html.contains("<style>") && html.contains("</style>")) {
            //已经包含了css样式，则仅添加html基本标签。
            return wrapHtml(html);
        }
        return normalizeHtml(wrapHtml(html));
    }

    /**
     * 自定义css
     */
    public static class Builder {
        private int fontSize = 16;
        private String textColor = "#1E170C";

        public Builder setFontSize(int fontSize) {
            this.fontSize = fontSize;
            return this;
        }

        public HtmlContentFormatter build() {
            HtmlContentFormatter htmlContentFormatter = new HtmlContentFormatter();
            // Only fontSize has a setter, so textColor here is always #1E170C.
            htmlContentFormatter.baseCss = "<style>html{padding-left:10px;padding-right:10px;}img{max-width:100%;vertical-align:middle;" +
                    "width:auto;height:auto;}p{font-size:" + fontSize + "px;color:" + textColor + ";text-align:justify;" +
                    "word-spacing:2px;line-height:26px;} iframe{height:auto;width:auto;max-width:100%;}</style>";
            return htmlContentFormatter;
        }
    }

}
