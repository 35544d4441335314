/*
 * Holds the operands parsed before an operator, plus the operator itself as text. pop returns null
 * instead of throwing when the stack is empty.
 */
package com.nordabex.android.reader.annotation;

import java.util.Stack;

final class OperandStack {
	private Stack<Object> stack = new Stack<Object>();
	private String text;

	final Object pop() {
		return (this.stack.empty()) ? null : this.stack.pop();
	}

	final String getText() {
		return this.text;
	}

	final void push(Object objVal) {
		this.stack.push(objVal);
	}

	final void setText(String text) {
		this.text = text;
	}
}
