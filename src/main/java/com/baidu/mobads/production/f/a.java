/*
 * Non-linear ad slot production that creates a new request descriptor from the application context
 * and the activity on each request(), then passes it to the superclass. d(container, data)
 * dispatches an "AdStarted" event. b() and c(container, data) do nothing, and c() sets n to 8000.
 */
package com.baidu.mobads.production.f;

import android.content.Context;
import android.widget.RelativeLayout;

import com.baidu.mobads.interfaces.IXAdContainer;
import com.baidu.mobads.interfaces.IXNonLinearAdSlot;
import com.baidu.mobads.openad.e.d;
import com.baidu.mobads.openad.interfaces.event.IOAdEventDispatcher;
import com.baidu.mobads.production.j;

import java.util.HashMap;

public class a
extends com.baidu.mobads.production.a
implements IXNonLinearAdSlot, IOAdEventDispatcher {
    private b requestInfo;

    public a(Context context, RelativeLayout adContainer) {
        super(context, adContainer);
    }

    @Override
    protected void a(d adEvent, j stat, int level) {
        stat.a(adEvent, level);
    }

    @Override
    public void b() {
    }

    @Override
    protected void c() {
        this.n = 8000;
    }

    @Override
    protected void c(IXAdContainer adContainer, HashMap<String, Object> data) {
    }

    @Override
    protected void d(IXAdContainer adContainer, HashMap<String, Object> data) {
        this.dispatchEvent(new com.baidu.mobads.f.a("AdStarted"));
    }

    @Override
    public com.baidu.mobads.vo.d getAdRequestInfo() {
        return this.requestInfo;
    }

    @Override
    public void request() {
        this.requestInfo = new b(this.getApplicationContext(), this.getActivity());
        super.a(this.requestInfo);
    }
}
