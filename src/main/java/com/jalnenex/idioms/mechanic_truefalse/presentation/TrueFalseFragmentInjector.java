/*
 * Declares the injection method the component uses for TrueFalseStaticFragment.
 */
package com.jalnenex.idioms.mechanic_truefalse.presentation;

public interface TrueFalseFragmentInjector {
    void inject(TrueFalseStaticFragment trueFalseFragment);
}
