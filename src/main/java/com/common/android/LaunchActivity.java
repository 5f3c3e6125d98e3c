package com.common.android;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * The game's base activity. It loads the game's native library and shows the game's view; the
 * engine that draws into that view is not part of this project, so a plain FrameLayout stands in
 * for its surface.
 */
public class LaunchActivity extends Activity {

    static {
        // Loaded once per process, before any native method of the game can be called.
        System.loadLibrary("game");
    }

    protected FrameLayout gameView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameView = new FrameLayout(this);
        // Touches are split between pointers only when the game asks for multi-touch.
        gameView.setMotionEventSplittingEnabled(isMultipleTouch());
        setContentView(gameView);
    }

    public boolean isMultipleTouch() {
        return false;
    }

    public boolean getDebugMode() {
        return false;
    }
}
