/*
 * Keeps one shared application Context; init must be called before getContext, which otherwise
 * throws NullPointerException.
 */
package com.garlerio.ezweb.tools

import android.annotation.SuppressLint
import android.content.Context

class AppContextUtils {


    companion object {
        @SuppressLint("StaticFieldLeak")
        private var appContext: Context? = null

        fun getContext(): Context {
            return if (appContext != null) {
                appContext as Context
            } else {
                throw NullPointerException("u should init first")
            }
        }

        fun init(context: Context) {
            // Stores the argument's application context, not the argument itself; a later init
            // replaces it.
            appContext = context.applicationContext
        }
    }

}
