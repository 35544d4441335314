/*
 * Parses a default-appearance operator string into a text color, font name, font size and leading.
 * parse hands the string to Lexer, and each object that parseObject returns carries one operator's
 * text with its operands on a stack. Operands are popped in reverse order and stored in fields
 * that the getters return. A missing color is defaulted on both paths, but size, font and leading
 * get fallbacks only when parsing throws, so parse must run before any getter is read.
 */
package com.nordabex.android.reader.annotation;

final class DefaultAppearanceParser {
   private RgbColor color;
   private String content;
   private String fontName;
   private Float fontSize;
   private Integer leading;

   final String getContent() {
      return this.content;
   }

   final String getFontName() {
      return this.fontName;
   }

   final Float getFontSize() {
      return this.fontSize;
   }

   final Integer getLeading() {
      return this.leading;
   }

   final void parse(String content) {
      this.content = content;
      try {
         Lexer lexer = new Lexer(content);
         // The loop stops when parseObject returns null. Later operators of the same kind
         // overwrite earlier ones, so the last rg or g in the string sets the color.
         for (OperandStack operator = lexer.parseObject(); operator != null; operator = lexer.parseObject()) {
            String text = operator.getText();
            if (text.equals("rg")) {
               // Operands are popped last-first, so for "1 0.5 0 rg" blue is 0, green 0.5 and red
               // 1.
               Object blue = operator.pop();
               Object green = operator.pop();
               Object red = operator.pop();
               double redValue;
               double greenValue;
               // Each operand must be an Integer or a Float; any other type throws
               // ClassCastException, which sends control to the catch block and its defaults.
               if (red instanceof Integer) {
                  redValue = (double) (Integer) red;
               } else {
                  redValue = (double) (Float) red;
               }

               if (green instanceof Integer) {
                  greenValue = (double) (Integer) green;
               } else {
                  greenValue = (double) (Float) green;
               }

               float blueValue;
               if (blue instanceof Integer) {
                  blueValue = (float) (Integer) blue;
               } else {
                  blueValue = (Float) blue;
               }

               this.color = new RgbColor(redValue, greenValue, blueValue);
            } else if (text.equals("g")) {
               Object gray = operator.pop();
               float grayValue;
               if (gray instanceof Integer) {
                  grayValue = (float) (Integer) gray;
               } else {
                  grayValue = (Float) gray;
               }

               // The gray value is scaled to 0..255 and truncated, then copied into the three low
               // bytes under a top byte of 0xff; for example, 0.5 gives level 127 in each byte.
               int level = (int) (grayValue * 255.0F);
               this.color = new RgbColor(level | (level << 16 | 0xff000000 | level << 8));
            } else if (text.equals("Tf")) {
               // Tf operands are the font name followed by the size, so the size is popped first:
               // "/Helv 10 Tf" yields size 10 and name "Helv".
               Object size = operator.pop();
               if (size instanceof Integer) {
                  this.fontSize = (float) (Integer) size;
               } else {
                  this.fontSize = (Float) size;
               }

               String font = (String) operator.pop();
               // A name without a leading slash leaves fontName unchanged.
               if (font.startsWith("/")) {
                  this.fontName = font.substring(1);
               }
            } else if (text.equals("TL")) {
               Object spacing = operator.pop();
               float spacingValue;
               if (spacing instanceof Integer) {
                  spacingValue = (float) (Integer) spacing;
               } else {
                  spacingValue = (Float) spacing;
               }

               // Leading is kept in hundredths and truncated, so "1.25 TL" stores 125.
               this.leading = (int) (spacingValue * 100.0F);
            }
         }

         // On a successful parse only color gets a default; fontSize, fontName and leading stay
         // null when their operators are absent.
         if (this.color == null) {
            this.color = new RgbColor(-16777216);
         }
      } catch (Exception e) {
         if (this.color == null) {
            this.color = new RgbColor(-16777216);
         }

         // A size of zero is replaced by 12 as well, not only a missing one.
         if (this.fontSize == null || this.fontSize.floatValue() == 0.0F) {
            this.fontSize = 12.0F;
         }

         if (this.fontName == null) {
            this.fontName = "Helvetica";
         }

         if (this.leading == null) {
            this.leading = new Integer(0);
         }
      }
   }

   final RgbColor getColor() {
      return this.color;
   }
}
