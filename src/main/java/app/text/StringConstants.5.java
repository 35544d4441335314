package app.text;

class StringConstants {

    // Maps a key to its table of character arrays; unknown keys give null.
    public static char[][] toCharArrays(String value) {
        if (value.equals("")) {
            return new char[][]{""
                    .toCharArray()};
        } else if (value.equals("")) {
            return new char[][]{""
                    .toCharArray()};
        } else if (value.equals("")) {
            return new char[][]{""
                    .toCharArray(),
                    ""
                    .toCharArray()};
        } else if (value.equals("")) {
            return new char[][]{""
                    .toCharArray()};
        } else if (value.equals("")) {
            return new char[][]{""
                    .toCharArray(),
                    ""
                    .toCharArray()};
        } else if (value.equals("")) {
            return new char[][]{""
                    .toCharArray()};
        } else if (value.equals("")) {
            return new char[][]{""
                    .toCharArray()};
        } else if (value.equals("")) {
            return new char[][]{""
                    .toCharArray(),
                    ""
                    .toCharArray()};
        } else if (value.equals("")) {
            return new char[][]{""
                    .toCharArray()};
        } else if (value.equals("")) {
            return new char[][]{""
                    .toCharArray(),
                    ""
                    .toCharArray()};
        } else if (value.equals("")) {
            return new char[][]{""
                    .toCharArray()};
        } else if (value.equals("")) {
            return new char[][]{""
                    .toCharArray(),
                    ""
                    .toCharArray()};
        } else if (value.equals("")) {
            return new char[][]{""
                    .toCharArray()};
        } else if (value.equals("")) {
            return new char[][]{""
                    .toCharArray(),
                    ""
                    .toCharArray()};
        } else {
            return null;
        }
    }

}
