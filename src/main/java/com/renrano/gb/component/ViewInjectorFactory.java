/*
 * Creates a ViewInjector for screens from a given ActivityModule.
 */
package com.renrano.gb.component;

import com.renrano.gb.di.module.ActivityModule;

/**
 * 提供下级 ViewInjector的工厂
 */
public interface ViewInjectorFactory {

    ViewInjector createViewInjector(ActivityModule activityModule);

}
