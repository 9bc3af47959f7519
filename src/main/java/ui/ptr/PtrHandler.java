/*
 * Callbacks a PtrFrameLayout can use to ask whether a refresh may start and to start one.
 */
package ui.ptr;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;

public interface PtrHandler {
    boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header);
    void onRefreshBegin(final PtrFrameLayout frame);
}
