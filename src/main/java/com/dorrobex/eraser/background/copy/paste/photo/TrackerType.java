/*
 * Lists three tracker kinds as constants with no fields or behavior.
 */
package com.dorrobex.eraser.background.copy.paste.photo;

public enum TrackerType {

    APP_TRACKER,
    GLOBAL_TRACKER,
    ECOMMERCE_TRACKER,
}
