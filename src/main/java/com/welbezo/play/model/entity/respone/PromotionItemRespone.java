package com.welbezo.play.model.entity.respone;

/**
 * Data with none container for promotion page
 */
public class PromotionItemRespone {

    /**
     * No accessors are declared, so nothing outside this class can read or set these fields
     * directly.
     */
    private String title;

    private String description;

    private String taobaoId;

    private String image;

    /**
     * The price is kept as text, not as a number.
     */
    private String price;

}
