/*
 * Extends the empty native view interface with getters for an ATNativeView and a plain View.
 */
package com.renbevio.gaotiehcpcxs.adtakubase.inter.nativ;

import android.view.View;

import com.anythink.nativead.api.ATNativeView;

public interface IAdNativeFindIdView extends IAdNativeView{
    ATNativeView getATNativeView();

    View getSelfRenderView();
}
