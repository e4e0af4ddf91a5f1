/*
 * Registers a callback on the view model's getMyCourses() source; each delivered value is cast to
 * a list of CourseItem and, when neither the list nor the adapter is null, passed through s_2.A0
 * to the adapter's C method.
 */
package com.jalnenex.idioms.courses.presentation.pager;

import androidx.lifecycle.c0_2;
import androidx.recyclerview.widget.o_2;

import app.courses.model.CourseItem;

import java.util.List;

import kotlin.collections.s_2;

public final class MyCoursesFragment extends BaseCoursesFragment {
    @Override
    public void observeCourses() {
        getViewModel().getMyCourses().h(Z(), new c0_2() {
            @Override
            public void a(Object o) {
                // Untyped entry point that forwards to the typed overload; a value that is not a
                // List fails here with ClassCastException.
                a((List<CourseItem>) o);
            }

            public final void a(List<CourseItem> courses) {
                if (courses != null) {
                    final o_2 adapter = MyCoursesFragment.this.getAdapter();
                    if (adapter != null) {
                        adapter.C(s_2.A0(courses));
                    }
                }
            }
        });
    }

    private boolean myCourses;
    @Override
    public boolean isMyCourses() {
        return myCourses;
    }
}
