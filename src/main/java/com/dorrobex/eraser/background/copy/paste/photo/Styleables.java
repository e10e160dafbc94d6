/*
 * Groups fixed attribute id arrays of three, three, sixteen, one, four and eleven entries, in the
 * shape used to request styled attributes.
 */
package com.dorrobex.eraser.background.copy.paste.photo;

public final class Styleables {

	/**
	 * Order matters: a TypedArray obtained with one of these arrays is indexed by position within
	 * it, so reordering entries changes which value each index returns.
	 */
	public static final int[] firstAttrs = new int[] {
	        2130771968,
	        2130771969,
	        2130771970
	};
	public static final int[] secondAttrs = new int[] {
	        2130771971,
	        2130771972,
	        2130771973
	};
	public static final int[] thirdAttrs = new int[] {
	        2130771974,
	        2130771975,
	        2130771976,
	        2130771977,
	        2130771978,
	        2130771979,
	        2130771980,
	        2130771981,
	        2130771982,
	        2130771983,
	        2130771984,
	        2130771985,
	        2130771986,
	        2130771987,
	        2130771988,
	        2130771989
	};
	/**
	 * Unlike the other arrays, holds a single id outside their consecutive run.
	 */
	public static final int[] androidAttrs = new int[] {
	        16842828
	};
	public static final int[] fourthAttrs = new int[] {
	        2130771990,
	        2130771991,
	        2130771992,
	        2130771993
	};
	public static final int[] fifthAttrs = new int[] {
	        2130771994,
	        2130771995,
	        2130771996,
	        2130771997,
	        2130771998,
	        2130771999,
	        2130772000,
	        2130772001,
	        2130772002,
	        2130772003,
	        2130772004
	};
}
