/*
 * Splits a text into PDF operands and stops at the first operator. Numbers and /names are pushed
 * onto an OperandStack. The first other token becomes the stack's text, and scanning ends there.
 * For example, "/Helv 12 Tf" pushes "/Helv" and 12, then sets the text to "Tf". The position
 * advances across calls, so a second parse continues after the operator.
 */
package com.nordabex.android.reader.annotation;

final class Lexer {
	private int position;
	private byte[] data;

	final OperandStack parseObject() {
		boolean realNumber;
		OperandStack stack = new OperandStack();
		while (this.position < this.data.length) {
			byte ch = this.data[this.position];
			if (Character.isDigit(ch)) {
				int beginIndex = this.position;
				int c = this.data[this.position] & 0xFF;
				realNumber = false;
				while (Character.isDigit(c)) {
					this.position += 1;
					if (this.position == this.data.length) {
						break;
					}
					c = this.data[this.position] & 0xFF;
					// A '.' inside the digits marks a real number. "1.5" becomes Float 1.5, while
					// "15" stays an Integer.
					if (c == '.') {
						realNumber = true;
						this.position += 1;
						if (this.position == this.data.length) {
							break;
						}
						c = this.data[this.position] & 0xFF;
					}
				}
				stack.push(realNumber ? Float.valueOf(new String(this.data,
						beginIndex, this.position - beginIndex)) : Integer
						.valueOf(new String(this.data, beginIndex,
								this.position - beginIndex)));
			} else if (Character.isWhitespace(ch)) {
				this.position += 1;
			} else if (ch == '/') {
				stack.push((Object) this.readToken());
			} else {
				stack.setText(this.readToken());
				break;
			}
		}
		// Returns null when the input ends before any operator token, even if operands were
		// pushed.
		return (stack.getText() != null) ? stack : (OperandStack) null;
	}

	Lexer(String string) {
		this.data = string.getBytes();
	}

	private String readToken() {
		int beginIndex = this.position;
		int c = this.data[this.position] & 0xFF;
		// A token runs until whitespace or the end of the data, so "/F1(" stays one token.
		while (!Character.isWhitespace(c)) {
			this.position += 1;
			if (this.position == this.data.length) {
				break;
			}
			c = this.data[this.position] & 0xFF;
		}
		return new String(this.data, beginIndex, this.position - beginIndex);
	}
}
