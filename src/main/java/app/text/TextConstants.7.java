package app.text;

class TextConstants {

    // Returns the character rows for the given key, or null when no key matches.
    public static char[][] charTableFor(String c) {
        char[][] cs;
        if (c.equals("")) {
            cs = new char[][]{""
                    .toCharArray()};
        } else if (c.equals("")) {
            cs = new char[][]{""
                    .toCharArray(),
                    ""
                    .toCharArray()};
        } else if (c.equals("")) {
            cs = new char[][]{""
                    .toCharArray()};
        } else if (c.equals("")) {
            cs = new char[][]{""
                    .toCharArray(),
                    ""
                    .toCharArray()};
        } else if (c.equals("")) {
            cs = new char[][]{""
                    .toCharArray()};
        } else if (c.equals("")) {
            cs = new char[][]{""
                    .toCharArray(),
                    ""
                    .toCharArray()};
        } else if (c.equals("")) {
            cs = new char[][]{""
                    .toCharArray()};
        } else if (c.equals("")) {
            cs = new char[][]{""
                    .toCharArray(),
                    ""
                    .toCharArray()};
        } else if (c.equals("")) {
            cs = new char[][]{""
                    .toCharArray()};
        } else {
            boolean equals = c.equals("");
            cs = null;
            if (equals) {
                cs = new char[][]{""
                        .toCharArray(),
                        ""
                        .toCharArray()};
            }
        }
        return cs;
    }

}
