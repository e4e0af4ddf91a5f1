/*
 * Returns the Navigator from ServiceModule.provideScreenNavigator, which takes no arguments,
 * through b9.e_2.d.
 */
package com.jalnenex.idioms.di;

import com.jalnenex.idioms.common.navigation.Navigator;

public final class NavigationFactory implements e9.a_2 {

    public static Navigator provideNavigation(ServiceModule serviceModule) {
        return b9.e_2.d(serviceModule.provideScreenNavigator());
    }
}
