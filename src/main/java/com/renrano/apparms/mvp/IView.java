package com.renrano.apparms.mvp;

/**
 * Marker for a screen that takes part in the MVP contract.
 */
public interface IView {
}
