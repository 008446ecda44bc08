/*
 * Stand-in for the Intune MAM SDK (com.microsoft.intune.mam), which no package registry serves:
 * the managed GLSurfaceView. With no app-protection policy it is a plain GLSurfaceView.
 */
package com.microsoft.intune.mam.client.widget;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class MAMGLSurfaceView extends GLSurfaceView {
    public MAMGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
