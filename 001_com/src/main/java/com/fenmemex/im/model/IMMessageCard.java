/*
 * Builds the key/value payload of a chat card. The shorter constructors fill data with a basic key
 * set for goods-style cards, the long one with order details; type holds the card kind.
 */
package com.fenmemex.im.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A card sent into a chat: a goods card ({@link #TYPE_GOOD}) or an order card
 * ({@link #TYPE_ORDER}). The message extension carries {"type": ..., "data": {...}}; callers pass
 * {@link #data} as the card parameter of the IM route.
 */
public class IMMessageCard {

    public static final String TYPE_GOOD = "10";

    public static final String TYPE_ORDER = "11";

    public String type;

    /**
     * LinkedHashMap keeps insertion order, so iteration returns keys in the order the constructor
     * puts them.
     */
    public Map<String, String> data = new LinkedHashMap<>();

    public IMMessageCard(String type, String image, String title, String content, String link, String sendTxt) {
        // Delegates with no extension, so the map holds only the five basic keys.
        this(type, image, title, content, link, sendTxt, null);
    }

    public IMMessageCard(String type, String image, String title, String content, String link, String sendTxt,
                         String extensionJson) {
        this.type = type;
        data.put("image", image);
        data.put("title", title);
        data.put("content", content);
        data.put("link", link);
        data.put("sendTxt", sendTxt);
        // Here a null extension leaves the key out; the order constructor below always puts it,
        // even with a null value.
        if (extensionJson != null) data.put("extensionJson", extensionJson);
    }

    public IMMessageCard(String type, String storeLogo, String storeName, String orderStatusDesc, String goodsIcon,
                         String goodsDesc, String orderTime, String total, String link, String sendTxt,
                         String extensionJson) {
        this.type = type;
        data.put("storeLogo", storeLogo);
        data.put("storeName", storeName);
        data.put("orderStatusDesc", orderStatusDesc);
        data.put("goodsIcon", goodsIcon);
        data.put("goodsDesc", goodsDesc);
        data.put("orderTime", orderTime);
        data.put("total", total);
        data.put("link", link);
        data.put("sendTxt", sendTxt);
        data.put("extensionJson", extensionJson);
    }

    public String getType() {
        return type;
    }

    public Map<String, String> getData() {
        return data;
    }
}
