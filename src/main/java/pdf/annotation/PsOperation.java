/*
 * Holds one operator name and the operands pushed before it; pop returns them last first, and null
 * once none remain.
 */
package pdf.annotation;

import java.util.Stack;

class PsOperation {

    private String cmd;
    private Stack<Object> operands = new Stack<Object>();

    String getOperation() {
        return cmd;
    }

    Object pop() {
        return operands.empty() ? null : operands.pop();
    }

    void setOperation(String cmd) {
        this.cmd = cmd;
    }

    void push(Object value) {
        operands.push(value);
    }
}
