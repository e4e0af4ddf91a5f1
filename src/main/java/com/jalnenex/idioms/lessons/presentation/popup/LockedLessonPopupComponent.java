package com.jalnenex.idioms.lessons.presentation.popup;

public interface LockedLessonPopupComponent {

        /**
         * LockedLessonPopupBase casts the result of generatedComponent() to this type before injecting.
         */
        void inject(LockedLessonPopup popup);
}
