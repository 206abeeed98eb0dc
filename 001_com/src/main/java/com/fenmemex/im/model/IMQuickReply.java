/*
 * Plain holder of five values: business line, scene code, sender role, receiver role and type,
 * using bean types from the com.chaos.rpc.bean package. The fields are public and also exposed
 * through getters and setters, so both routes read and write the same values. Nothing is validated
 * or defaulted, so unset fields stay null.
 */
package com.fenmemex.im.model;

import com.chaos.rpc.bean.Businessline;
import com.chaos.rpc.bean.ReceiverRole;
import com.chaos.rpc.bean.SenderRole;
import com.chaos.rpc.bean.Type;

public class IMQuickReply {

    public Businessline businessline;

    public String sceneCode;

    public SenderRole senderRole;

    public ReceiverRole receiverRole;

    public Type type;

    public Businessline getBusinessline() {
        return businessline;
    }

    public void setBusinessline(Businessline businessline) {
        this.businessline = businessline;
    }

    public String getSceneCode() {
        return sceneCode;
    }

    public void setSceneCode(String sceneCode) {
        this.sceneCode = sceneCode;
    }

    public SenderRole getSenderRole() {
        return senderRole;
    }

    public void setSenderRole(SenderRole senderRole) {
        this.senderRole = senderRole;
    }

    public ReceiverRole getReceiverRole() {
        return receiverRole;
    }

    public void setReceiverRole(ReceiverRole receiverRole) {
        this.receiverRole = receiverRole;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }
}
