package com.nordabex.android.reader.pdf;

/**
 * 用于把输入流(<code>PdfTokeniser</code>)
 * 转换成一系列的 <code>PdfObject</code> 对象.
 *
 */
final class PdfObjectParser {

    /**
     * 用来读取 PDF 文件的 <code>PDFReader</code>
     */
    private PdfReader document;

    /**
     * 用来读取流的字节流
     */
    private PdfTokeniser tokeniser;

    /**
     * 解析器的状态.
     * 0=正常, 1=遇到 "ID" token, 2= 处于内联(inline)数据状态
     */
    private int state;

    /**
     * 如果我们正在读取一个 content stream 则为 "true".
     * 用来检查流字符串是否有关联的<code>Stream</code> 对象.
     */
    private boolean allowStreams;

    /**
     * 当前的 token.
     */
    private PdfValue currentToken;

    /**
     * 下一个 token.
     */
    private PdfValue nextToken;

    /**
     * 当我们遇到流字典时，调用该方法来读取一个流.
     */
    private PdfStream readStream(PdfDictionary dict, byte[] encryptionKey, int objNum, int objGen,
                                 int encryptSubVersion, int encryptRevision) {
        // On entry currentToken is still ">>" and nextToken is "stream", so the tokeniser position
        // is already past the 'stream' keyword and offset marks the first data byte. The method
        // returns null when /Length is not an Integer, is out of range, or there is no source;
        // callers map null to PdfNull or type 13.
        PdfStream contentStream = null;

        tokeniser.mark();
        int offset = tokeniser.getPosition();

        // 从字典中得到流字符串的长度
        Object obj = dict.getValue("/Length");
        int length;
        if (obj instanceof Integer) {
            // 直接在字典里面...
            length = ((Integer) obj).intValue();

            // A non-zero end offset from the document replaces /Length. For example, with offset
            // 500 and findEndOffset returning 1700, length becomes 1200.
            if (document != null) {
                int test = document.findEndOffset(offset);
                if (test != 0) { // 文档给出了流的结束偏移量, 以它为准
                    length = test - offset;
                }
            }

            // The upper bound keeps offset + length from overflowing int before seek(). For
            // example, with offset 1000, any length above Integer.MAX_VALUE - 1000 is rejected.
            if (length < 0 || length > Integer.MAX_VALUE - offset) {
                Logger.log(tokeniser.getPosition(), "Bad 'Length' attribute in stream");
            } else if (tokeniser.getSource() == null) {
                contentStream = null;
            } else {
                StreamReader buffer = tokeniser.getSource().getStreamReader();

                // 现在我们可以直接跳过 '长度' 字节而不是搜索字符串 'endstream'
                tokeniser.seek(offset + length);
                // The first advance moves the buffered "stream" token into currentToken and reads
                // a token from offset + length. The second advance makes that token current, where
                // "endstream" is expected.
                advance(); // 跳过 'stream'
                advance(); // 获得 'endstream'

                // objectValue is compared by reference (== / !=), so this check only matches when
                // the tokeniser returns the same String instance as the literal. The same holds
                // for every keyword test in this class ("[", "<<", "R", "stream", "ID" ...).
                if (currentToken.type != 5 || currentToken.objectValue != "endstream") {
                    Logger.log(tokeniser.getPosition(), "Missing 'endstream'");
                    // In this case the tokeniser is not advanced past the stray token. Only the
                    // byte count handed to buffer.read grows.
                    length += 5000; // 不能相信 '/Length' 属性, 多读取一些字节
                } else {
                    advance(); // 获得下一个对象
                }

                contentStream = buffer.read(offset, true, length, dict);

                // 如果需要解密, 执行解密
                if (encryptionKey != null) {
                    contentStream =
                            new EncryptedStream(contentStream, encryptionKey,
                                    objNum, objGen, encryptSubVersion, encryptRevision);
                }

                // 把原始的字典属性都拷贝过去 ...
                contentStream = contentStream.attach(dict);
            }
        } else {
            Logger.log(tokeniser.getPosition(), "Bad 'Length' attribute in stream");
        }

        return contentStream;
    }

    /**
     * 从输入流读取一个对象并把它作为一个合适的 <code>PdfObject</code> 的实例返回.
     * 它必须处理引用.
     */
    final Object readObject(byte[] encryptionKey, int objNum, int objGen,
                            int encryptSubVersion, int encryptRevision) {
        // State 2 means inline data has been passed over. Both lookahead slots hold placeholders,
        // so two real tokens are read afresh before parsing continues.
        if (state == 2) {
            tokeniser.readToken(currentToken);
            tokeniser.readToken(nextToken);
            state = 0;
        }

        if (currentToken.type == 2) { // 数字
            // Real numbers come back as Float and integers as Integer, and callers can tell them
            // apart by class.
            Object obj = new Float(currentToken.floatValue);
            advance();
            return obj;
        } else if (currentToken.type == 5) { // 操作符
            if (currentToken.objectValue == "[") { // 数组对象
                Object obj;

                advance();
                PdfArray array = new PdfArray(document);
                obj = array;
                // The loop also ends on EOF (type 12). The following advance still runs in that
                // case, so a truncated array is returned with whatever elements were parsed.
                while (currentToken.type != 12 && (currentToken.type != 5 || currentToken.objectValue != "]")) {
                    array.add(readObject(encryptionKey, objNum, objGen,
                            encryptSubVersion, encryptRevision));
                }

                if (currentToken.type == 12) {
                    Logger.log(tokeniser.getPosition(), "End of file inside arrray");
                }

                advance(); // 跳过 ']'
                return obj;
            } else if (currentToken.objectValue == "<<") { // 字典对象
                Object obj;
                advance();
                PdfDictionary dict = new PdfDictionary(document);
                obj = dict;

                while (currentToken.type != 12 && (currentToken.type != 5 || currentToken.objectValue != ">>")) {
                    // 如果我们得到的不是名字对象,
                    // 丢弃这个对象直到我们得到一个名字.
                    if (currentToken.type != 4) {
                        Logger.log(tokeniser.getPosition(), "Dictionary key must be a name object");
                        advance();
                        continue;
                    }

                    String key = (String) currentToken.objectValue;
                    advance();

                    // 如果我们得到一个 EOF 或结束标记, 这个字典已经结束了 ...
                    if (currentToken.type == 12 || currentToken.type == 13) {
                        break;
                    }

                    dict.putObject(key, readObject(encryptionKey, objNum, objGen,
                            encryptSubVersion, encryptRevision));
                }

                if (currentToken.type == 12) {
                    Logger.log(tokeniser.getPosition(), "End of file inside dictionary");
                }

                // nextToken is checked because currentToken is still ">>". In the stream case ">>"
                // is not skipped here, since readStream does its own positioning.
                if (allowStreams && nextToken.type == 5 && nextToken.objectValue == "stream") {
                    obj = readStream(dict, encryptionKey, objNum, objGen, encryptSubVersion, encryptRevision);
                    if (obj == null) {
                        obj = PdfNull.INSTANCE;
                    }
                } else {
                    advance(); // 跳过 ">>"
                }

                return obj;
            } else {
                Object obj = currentToken.objectValue;
                advance();
                return obj;
            }
        } else if (currentToken.type == 1) { // 整数
            Object obj = null;

            int number = currentToken.intValue;
            advance();
            // This needs two tokens of lookahead. For "12 0 R", current is 0 and next is R, which
            // gives PdfIndirectRef(12, 0); the two advances then consume 0 and R. Otherwise the
            // already-advanced token stays current for the caller.
            if (currentToken.type == 1 &&
                    nextToken.type == 5 && nextToken.objectValue == "R") {
                // 间接引用
                obj = new PdfIndirectRef(number, currentToken.intValue);
                advance();
                advance();
            } else {
                obj = new Integer(number);
            }

            return obj;
        } else if (currentToken.type == 6 && encryptionKey != null) { // apply decryption
            Object obj;

            // 把字符串转换成字节
            String str = ((PdfString) currentToken.objectValue).getString();
            // Each char is cast to its low 8 bits. The string is assumed to hold one byte per
            // char.
            byte[] bytes = new byte[str.length()];

            for (int i = 0; i < str.length(); i++) {
                bytes[i] = (byte) str.charAt(i);
            }

            // 解密字符串字节
            EncryptedStream text =
                    new EncryptedStream(new BufferSource(bytes, 0, str.length(), null),
                            encryptionKey, objNum, objGen, encryptSubVersion, encryptRevision);
            text.initStream();
            StringBuffer buf = new StringBuffer();

            int c;
            while ((c = text.read()) != -1) {
                buf.append((char) c);
            }

            obj = new PdfString(buf);
            advance();
            return obj;
        } else {
            Object obj = currentToken.objectValue;
            advance();
            return obj;
        }
    }

    /**
     * 从输入流读取一个对象并把它写入给定的 <code>PdfValue</code>.
     */
    final void readObjectInto(PdfValue result, byte[] encryptionKey, int objNum, int objGen,
                              int encryptSubVersion, int encryptRevision) {
        if (state == 2) {
            tokeniser.readToken(currentToken);
            tokeniser.readToken(nextToken);
            state = 0;
        }

        if (currentToken.type == 2) { // 数字
            result.type = 2;
            result.floatValue = currentToken.floatValue;
            advance();
            return;
        } else if (currentToken.type == 5) { // 操作符
            if (currentToken.objectValue == "[") { // 数组对象
                advance();
                PdfArray array = new PdfArray(document);

                while (currentToken.type != 12 && (currentToken.type != 5 || currentToken.objectValue != "]")) {
                    array.add(readObject(encryptionKey, objNum, objGen,
                            encryptSubVersion, encryptRevision));
                }

                if (currentToken.type == 12) {
                    Logger.log(tokeniser.getPosition(), "End of file inside arrray");
                }

                advance(); // 跳过 ']'
                result.type = 7;
                result.objectValue = array;
            } else if (currentToken.objectValue == "<<") { // 字典对象
                advance();
                PdfDictionary dict = new PdfDictionary(document);

                while (currentToken.type != 12 && (currentToken.type != 5 || currentToken.objectValue != ">>")) {
                    // 如果我们得到的不是名字对象,
                    // 丢弃这个对象直到我们得到一个名字.
                    if (currentToken.type != 4) {
                        Logger.log(tokeniser.getPosition(), "Dictionary key must be a name object");
                        advance();
                        continue;
                    }

                    String key = (String) currentToken.objectValue;
                    advance();

                    // 如果我们得到一个 EOF 或结束标记, 这个字典已经结束了 ...
                    if (currentToken.type == 12 || currentToken.type == 13) {
                        break;
                    }

                    // 把对象读取到 result 中
                    readObjectInto(result, encryptionKey, objNum, objGen,
                            encryptSubVersion, encryptRevision);

                    // result is reused as the scratch value for every entry and then overwritten
                    // by the caller's final type.
                    dict.putValue(key, result);
                }

                if (currentToken.type == 12) {
                    Logger.log(tokeniser.getPosition(), "End of file inside dictionary");
                }

                if (allowStreams && nextToken.type == 5 && nextToken.objectValue == "stream") {
                    PdfStream contentStream = readStream(dict, encryptionKey, objNum, objGen, encryptSubVersion, encryptRevision);
                    if (contentStream != null) {
                        result.type = 9;
                        result.objectValue = contentStream;
                    } else {
                        result.type = 13;
                    }
                } else {
                    advance(); // 跳过 ">>"
                    result.type = 8;
                    result.objectValue = dict;
                }
                return;
            } else {
                result.type = 5;
                result.objectValue = currentToken.objectValue;
                advance();
            }
        } else if (currentToken.type == 1) { // 整数

            int number = currentToken.intValue;
            advance();
            if (currentToken.type == 1 &&
                    nextToken.type == 5 && nextToken.objectValue == "R") {
                // 间接引用
                result.type = 10;
                result.objectValue = new PdfIndirectRef(number, currentToken.intValue);
                advance();
                advance();
            } else {
                result.type = 1;
                // Both fields are set so readers expecting either int or float get the value.
                result.intValue = number;
                result.floatValue = number;
            }
        } else if (currentToken.type == 6 && encryptionKey != null) { // apply decryption

            // 把字符串转换成字节
            String str = ((PdfString) currentToken.objectValue).getString();
            byte[] bytes = new byte[str.length()];

            for (int i = 0; i < str.length(); i++) {
                bytes[i] = (byte) str.charAt(i);
            }

            // 解密字符串字节
            EncryptedStream text =
                    new EncryptedStream(new BufferSource(bytes, 0, str.length(), null),
                            encryptionKey, objNum, objGen, encryptSubVersion, encryptRevision);
            text.initStream();
            StringBuffer buf = new StringBuffer();

            int c;
            while ((c = text.read()) != -1) {
                buf.append((char) c);
            }

            result.type = 6;
            result.objectValue = new PdfString(buf);
            advance();
        } else {
            result.type = currentToken.type;
            result.objectValue = currentToken.objectValue;
            advance();
        }
    }

    PdfObjectParser(PdfReader doc, PdfTokeniser tokens, boolean readStreams) {
        document = doc;
        tokeniser = tokens;

        state = 0;

        allowStreams = readStreams;

        // Both lookahead slots are filled here. Every other method assumes currentToken and
        // nextToken are already loaded.
        currentToken = new PdfValue();
        nextToken = new PdfValue();

        // 预读两个 token
        tokeniser.readToken(currentToken);
        tokeniser.readToken(nextToken);
    }

    private void advance() {
        // State 1 means "ID" is current and the inline data is not tokenised. This step moves to
        // state 2 and leaves both slots as type-14 placeholders without reading the tokeniser, so
        // the raw bytes stay unconsumed.
        if (state > 0) {
            if (state < 2) {
                state++;
                PdfValue temp = currentToken;
                currentToken = nextToken;
                nextToken = temp;
                nextToken.type = 14;
            } else {
                state = 0;
                PdfValue temp = currentToken;
                currentToken = nextToken;
                nextToken = temp;
                tokeniser.readToken(nextToken);
            }
        } else {
            // When "ID" is next, the tokeniser is marked at the start of the inline data and no
            // further token is read. The slot that would normally be refilled is tagged type 14
            // instead.
            if (nextToken.type == 5 && nextToken.objectValue == "ID") {
                tokeniser.markInlineData();
                state = 1;
                PdfValue temp = currentToken;
                currentToken = nextToken;
                nextToken = temp;
                nextToken.type = 14;
            } else {
                PdfValue temp = currentToken;
                currentToken = nextToken;
                nextToken = temp;
                tokeniser.readToken(nextToken);
            }
        }
    }


    //===== 外部方法 ========================================================


    final int getPosition() {
        return tokeniser.getPosition();
    }

    final PdfTokeniser getTokeniser() {
        return tokeniser;
    }

    /**
     * 解析器已经找到一个关键字 'stream' 并想要读取下一个原始流字节.
     *
     * @param length 要读取的字节数.
     * @return PdfStream
     */
    final PdfStream readRawStream(int length) {
        PdfStream contentStream = null;

        tokeniser.mark();
        int offset = tokeniser.getPosition();

        // This uses the same overflow guard as readStream. On failure it returns null without
        // moving the tokeniser.
        if (tokeniser.getSource() != null && length >= 0 && length <= Integer.MAX_VALUE - offset) {
            StreamReader buffer = tokeniser.getSource().getStreamReader();

            // 现在我们可以直接跳过 '长度' 字节而不是搜索字符串 'endstream'
            tokeniser.seek(offset + length);
            // This is read with no dictionary, unlike readStream.
            contentStream = buffer.read(offset, true, length, null);

            advance(); // 获得 'endstream'
            advance(); // 跳过 endstream
        }

        return contentStream;
    }

    /**
     * 读取一个对象并把它作为对应 <code>PdfObject</code> 实例返回.
     *
     */
    final Object parseObject() {
        return readObject(null, 0, 0, 0, 0);
    }

    /**
     * 重置解析器.
     */
    final void reset() {
        tokeniser.reset();
    }

    /**
     * 从输入流读取一个对象并把它写入给定的 <code>PdfValue</code>.
     */
    final void readObjectInto(PdfValue result) {
        readObjectInto(result, null, 0, 0, 0, 0);
    }

    final int getFilePointer() {
        return tokeniser.getFilePointer();
    }

    /**
     * 返回当前值, 并把下一个 token 作为当前 token.
     */
    final Object popValue() {
        Object result;
        switch (currentToken.type) {
            case 1:
                result = new Integer(currentToken.intValue);
                break;
            case 2:
                result = new Float(currentToken.floatValue);
                break;
            default:
                result = currentToken.objectValue;
        }

        // Unlike advance(), this never reads from the tokeniser. The freed slot is tagged type 14,
        // meaning nothing is loaded there.
        PdfValue temp = currentToken;
        currentToken = nextToken;
        nextToken = temp;
        nextToken.type = 14;
        return result;
    }

    /**
     * 返回当前值, 不前进.
     */
    final Object peekValue() {
        Object result;
        switch (currentToken.type) {
            case 1:
                result = new Integer(currentToken.intValue);
                break;
            case 2:
                result = new Float(currentToken.floatValue);
                break;
            default:
                result = currentToken.objectValue;
        }
        return result;
    }
}
