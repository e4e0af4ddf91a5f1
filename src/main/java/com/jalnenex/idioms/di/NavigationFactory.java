package com.jalnenex.idioms.di;

import dagger.internal.Preconditions;

import com.jalnenex.idioms.common.navigation.Navigator;

public final class NavigationFactory {

    /**
     * Navigator comes from ServiceModule.provideScreenNavigator, and this method needs no other
     * dependency.
     */
    public static Navigator provideNavigation(ServiceModule serviceModule) {
        return Preconditions.checkNotNullFromProvides(serviceModule.provideScreenNavigator());
    }
}
