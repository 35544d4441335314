package app.text;

import java.util.ArrayList;

/**
 * Type 4: a PostScript calculator program run on a stack of numbers.
 */
class PostScriptFunction extends PdfFunction {

    /** Parsed program: Double constants, String operators, Object[] {if-block, else-block}. */
    private ArrayList<Object> code;

    static PostScriptFunction parse(Object obj, PdfDictionary dict) {
        PostScriptFunction f = new PostScriptFunction();
        if (!(obj instanceof PdfStreamObject) || !f.readDomainAndRange(dict) || !f.rangeDefined) return null;
        f.outputCount = ((PdfArray) dict.lookup("/Range")).getLength() / 2;
        PdfStreamObject s = (PdfStreamObject) obj;
        s.reset();
        String text = new String(PdfAction.readAll(s), java.nio.charset.StandardCharsets.ISO_8859_1)
                .replace("{", " { ").replace("}", " } ").trim();
        String[] tokens = text.split("\\s+");
        int[] pos = {1};
        f.code = tokens.length > 0 && tokens[0].equals("{") ? block(tokens, pos) : new ArrayList<Object>();
        return f;
    }

    private static ArrayList<Object> block(String[] t, int[] pos) {
        ArrayList<Object> out = new ArrayList<>();
        while (pos[0] < t.length) {
            String tok = t[pos[0]++];
            if (tok.equals("}")) break;
            if (tok.equals("{")) {
                ArrayList<Object> a = block(t, pos), b = null;
                if (pos[0] < t.length && t[pos[0]].equals("{")) {
                    pos[0]++;
                    b = block(t, pos);
                }
                out.add(new Object[]{a, b});
                pos[0]++; // if / ifelse
                continue;
            }
            try {
                out.add(Double.parseDouble(tok));
            } catch (NumberFormatException e) {
                out.add(tok.intern());
            }
        }
        return out;
    }

    @Override
    void evaluate(double[] in, double[] out) {
        double[] st = new double[100];
        int[] sp = {0};
        for (int i = 0; i < inputCount; i++) st[sp[0]++] = Math.max(domain[i][0], Math.min(domain[i][1], in[i]));
        run(code, st, sp);
        for (int i = outputCount - 1; i >= 0; i--) {
            double v = sp[0] > 0 ? st[--sp[0]] : 0;
            out[i] = Math.max(range[i][0], Math.min(range[i][1], v));
        }
    }

    @SuppressWarnings("unchecked")
    private static void run(ArrayList<Object> code, double[] st, int[] sp) {
        for (Object o : code) {
            int n = sp[0];
            if (o instanceof Double) {
                if (n < st.length) st[sp[0]++] = (Double) o;
                continue;
            }
            if (o instanceof Object[]) {
                Object[] branches = (Object[]) o;
                boolean cond = n > 0 && st[--sp[0]] != 0;
                if (cond) run((ArrayList<Object>) branches[0], st, sp);
                else if (branches[1] != null) run((ArrayList<Object>) branches[1], st, sp);
                continue;
            }
            String op = (String) o;
            double a = n > 0 ? st[n - 1] : 0, b = n > 1 ? st[n - 2] : 0;
            int r = Math.max(n - 2, 0);
            switch (op) {
                case "add": sp[0]--; st[r] = b + a; break;
                case "sub": sp[0]--; st[r] = b - a; break;
                case "mul": sp[0]--; st[r] = b * a; break;
                case "div": sp[0]--; st[r] = a == 0 ? 0 : b / a; break;
                case "idiv": sp[0]--; st[r] = a == 0 ? 0 : (long) b / (long) a; break;
                case "mod": sp[0]--; st[r] = a == 0 ? 0 : (long) b % (long) a; break;
                case "exp": sp[0]--; st[r] = Math.pow(b, a); break;
                case "atan": sp[0]--; st[r] = (Math.toDegrees(Math.atan2(b, a)) + 360) % 360; break;
                case "max": sp[0]--; st[r] = Math.max(a, b); break;
                case "min": sp[0]--; st[r] = Math.min(a, b); break;
                case "eq": sp[0]--; st[r] = b == a ? 1 : 0; break;
                case "ne": sp[0]--; st[r] = b != a ? 1 : 0; break;
                case "gt": sp[0]--; st[r] = b > a ? 1 : 0; break;
                case "ge": sp[0]--; st[r] = b >= a ? 1 : 0; break;
                case "lt": sp[0]--; st[r] = b < a ? 1 : 0; break;
                case "le": sp[0]--; st[r] = b <= a ? 1 : 0; break;
                case "and": sp[0]--; st[r] = (long) b & (long) a; break;
                case "or": sp[0]--; st[r] = (long) b | (long) a; break;
                case "xor": sp[0]--; st[r] = (long) b ^ (long) a; break;
                case "bitshift": sp[0]--; st[r] = a >= 0 ? (long) b << (long) a : (long) b >> (long) -a; break;
                case "abs": st[n - 1] = Math.abs(a); break;
                case "neg": st[n - 1] = -a; break;
                case "not": st[n - 1] = a == 0 ? 1 : 0; break;
                case "sqrt": st[n - 1] = Math.sqrt(a); break;
                case "sin": st[n - 1] = Math.sin(Math.toRadians(a)); break;
                case "cos": st[n - 1] = Math.cos(Math.toRadians(a)); break;
                case "ln": st[n - 1] = Math.log(a); break;
                case "log": st[n - 1] = Math.log10(a); break;
                case "ceiling": st[n - 1] = Math.ceil(a); break;
                case "floor": st[n - 1] = Math.floor(a); break;
                case "round": st[n - 1] = Math.floor(a + 0.5); break;
                case "truncate": case "cvi": st[n - 1] = (long) a; break;
                case "cvr": break;
                case "true": st[sp[0]++] = 1; break;
                case "false": st[sp[0]++] = 0; break;
                case "dup": st[sp[0]++] = a; break;
                case "pop": sp[0]--; break;
                case "exch": st[n - 1] = b; st[n - 2] = a; break;
                case "copy": {
                    int k = Math.min((int) a, n - 1);
                    sp[0]--;
                    for (int i = 0; i < k; i++) st[sp[0] + i] = st[sp[0] - k + i];
                    sp[0] += k;
                    break;
                }
                case "index": st[n - 1] = st[n - 2 - (int) a]; break;
                case "roll": {
                    int j = (int) a, k = (int) b;
                    sp[0] -= 2;
                    if (k > 0 && k <= sp[0]) {
                        double[] tmp = new double[k];
                        for (int i = 0; i < k; i++) tmp[((i + j) % k + k) % k] = st[sp[0] - k + i];
                        System.arraycopy(tmp, 0, st, sp[0] - k, k);
                    }
                    break;
                }
                default:
                    Logger.error(-1, "Unknown PostScript function operator " + op);
            }
            if (sp[0] < 0) sp[0] = 0;
        }
    }

    @Override
    int getType() {
        return 4;
    }

    @Override
    public Object clone() {
        return this;
    }
}
