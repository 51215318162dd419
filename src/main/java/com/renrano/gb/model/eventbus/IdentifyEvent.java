package com.renrano.gb.model.eventbus;

import com.renrano.gb.model.domain.order.PushBean;

/**
 * Posted when a new identification order is pushed to the appraiser.
 */
public class IdentifyEvent {
    public PushBean mPushBean;

    public IdentifyEvent(PushBean pushBean) {
        this.mPushBean = pushBean;
    }
}
