/*
 * Gives every Transition.TransitionListener callback an empty body, so a subclass overrides only
 * the events it needs; being abstract, it is used only through a subclass.
 */
package com.dorvivex.saftjx.widget.videos;

import android.transition.Transition;

/** A Transition.TransitionListener with empty methods: override only the ones needed. */
public abstract class OnTransitionListener implements Transition.TransitionListener {
    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
