/*
 * Declares an empty final class with no members.
 */
package com.dorrobex.eraser.background.copy.paste.photo;

public final class Constants {
}
