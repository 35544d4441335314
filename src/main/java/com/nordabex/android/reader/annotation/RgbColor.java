/*
 * Holds a color as 0-255 red, green and blue channels plus alpha, built from 0.0-1.0 doubles or a
 * packed ARGB int, and formats it as an ARGB int, hex text or ratio strings; an alpha of
 * Integer.MAX_VALUE marks the color as unset or transparent.
 */
package com.nordabex.android.reader.annotation;

public final class RgbColor {
	private int alpha = 255;
	private int red;
	private int green;
	private int blue;

	/**
	 * 构造 RGB 颜色。
	 *
	 * @param r 红色分量(0.0 - 1.0)
	 * @param g 绿色分量(0.0 - 1.0)
	 * @param b 蓝色分量(0.0 - 1.0)
	 */
	RgbColor(double r, double g, double b) {
		// Rounds to nearest, e.g. 0.5 gives 255*0.5+0.5=128.0, so 128; alpha stays 255.
		red = (int) (255 * r + 0.5);
		green = (int) (255 * g + 0.5);
		blue = (int) (255 * b + 0.5);
	}

	/**
	 * 构造 RGB 颜色。
	 *
	 * @param rgb ARGB 颜色，0 表示透明
	 */
	RgbColor(int rgb) {
		if (rgb == 0) { // 设置透明
			// Integer.MAX_VALUE cannot come from an 8-bit channel, so isSet, isGray and toArgb can
			// tell it apart, and toArgb turns it back into 0.
			alpha = Integer.MAX_VALUE;
		} else { // 解析 A、R、G、B 四信道
			alpha = (rgb >> 24) & 0xFF;
			red = (rgb >> 16) & 0xFF;
			green = (rgb >> 8) & 0xFF;
			blue = rgb & 0xFF;
		}
	}

	/**
	 * Converts this color to an ARGB value.
	 */
	public final int toArgb() {
		return (alpha == Integer.MAX_VALUE) ? 0 : // 透明
				(alpha << 24) | (red << 16) | (green << 8) | blue;
	}

	final String formatRed() {
		return NumberFormatter.formatRatioTrimmed(red, 10, 255);
	}

	final boolean isGray() {
		return ((alpha != Integer.MAX_VALUE) && (red == green) && (green == blue));
	}

	final String toHex() {
		StringBuffer buff = new StringBuffer();
		// Pads single hex digits so each channel takes two characters, e.g. red 10 gives 0A.
		if (red < 16) {
			buff.append('0');
		}
		buff.append(Integer.toHexString(red).toUpperCase());
		if (green < 16) {
			buff.append('0');
		}
		buff.append(Integer.toHexString(green).toUpperCase());
		if (blue < 16) {
			buff.append('0');
		}
		buff.append(Integer.toHexString(blue).toUpperCase());
		return buff.toString();
	}

	final boolean isSet() {
		return (alpha != Integer.MAX_VALUE);
	}

	final String toDebugString() {
		return new StringBuffer("[").append(NumberFormatter.formatRatio(red, 10, 255))
				.append(' ').append(NumberFormatter.formatRatio(green, 10, 255)).append(' ')
				.append(NumberFormatter.formatRatio(blue, 10, 255)).append(']').toString();
	}

	@Override
	public final String toString() {
		return new StringBuffer().append(NumberFormatter.formatRatioTrimmed(red, 10, 255)).append(' ')
				.append(NumberFormatter.formatRatioTrimmed(green, 10, 255)).append(' ')
				.append(NumberFormatter.formatRatioTrimmed(blue, 10, 255)).toString();
	}
}
