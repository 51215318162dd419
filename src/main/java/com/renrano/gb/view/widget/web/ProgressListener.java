/*
 * Callback told the new progress value whenever it changes.
 */
package com.renrano.gb.view.widget.web;

public interface ProgressListener{
        /**进度已改变**/
        void onProgressChange(int newProgress);
    }
