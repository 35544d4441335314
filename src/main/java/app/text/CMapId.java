package app.text;

/**
 * Indirect object reference "num gen R"; equal when both numbers match.
 */
public class CMapId {

    private final int num;
    private final int gen;

    public CMapId(int num, int gen) {
        this.num = num;
        this.gen = gen;
    }

    public int getObjectNumber() { return num; }
    public int getObjNum() { return num; }
    public int getNumber() { return num; }
    public short getGeneration() { return (short) gen; }
    public int getGenNum() { return gen; }

    public boolean matches(CMapId ref) { return ref != null && ref.num == num && ref.gen == gen; }
    public boolean sameRefAs(CMapId ref) { return matches(ref); }

    @Override
    public boolean equals(Object o) { return o instanceof CMapId && matches((CMapId) o); }

    @Override
    public int hashCode() { return num * 31 + gen; }

    @Override
    public String toString() { return num + " " + gen + " R"; }
}
