package com.renrano.apparms.mvp;

/**
 * Base of the view interfaces whose presenters reach them through getView().
 */
public interface BaseView {
}
