/*
 * Turns the glyphs, images and vector shapes of one PDF page into a layout model for selection,
 * search, link detection and reflowed display. addTextRun, addImage and addShape build a list of
 * lines of words and glyphs (firstBlock onward through previousLine), plus image clusters and
 * shape segments; content added with non-zero flags goes into graphic group blocks instead.
 * runLayoutPasses must follow all adds: it merges lines, links them into columns, forms blocks and
 * sorts them into reading order. Glyph indexes, page text and char cache all count one slot per
 * glyph plus one per word. layoutReflow records the scaled bounds that translate-mode queries
 * read.
 */
package app.pdf.text;

import android.graphics.Path;
import android.graphics.Point;
import android.text.Spannable;
import android.text.style.URLSpan;
import android.text.util.Linkify;

import app.text.BaseFont;
import app.text.EncodedFont;
import app.text.UriAction;
import app.text.ObjectInfo;
import app.text.PageInfo;
import app.text.PdfRenderer;
import app.text.TextObject;

import app.text2.BitmapWidget;
import app.text2.CommandSink;
import app.text2.FontKey;
import app.text2.MaskedPath;
import app.text2.Point2;
import app.text2.Rect2;
import app.text2.TextRun;

import com.nordabex.android.reader.app.UiUtils;


import java.util.Enumeration;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*****************************************************************
** The PageTextLayout class analyzes the text and images on a page to
** determine the page layout and identify the text blocks and image regions.
** The text blocks are used to provide text selection capability and display
** links to web pages or e-mail addresses.
******************************************************************/

public class PageTextLayout
{
	private static final int hintWidth = 2431;
	private static final int hintHeight = 2304;

	// size of individual banding/histogram/block cells
	private static final int blockGridSize = 30;

	public static final int maxLayoutSize = 300;

	// used to determine if text blocks, etc can be merged
	private static final int mergeGap = 20;

	// minimum histogram count for a column boundary
	private static final int minHistogramCount = 10;

	// bullet character used as a list marker
	private static final char bulletChar = 8226;

	// Asian unicode character code ranges
	private static final char cjkEnd = 64106;
	/**
	 * Characters from cjkStart through cjkEnd count as CJK when addTextRun chooses word boundaries
	 * and when layoutReflow counts CJK glyphs; the reflow split test only checks the lower bound.
	 */
	private static final char cjkStart = 0x3040;

	// other characters used as list markers
	private static final char emDashChar = 0x97;
	/**
	 * enDashChar and emDashChar, like bulletChar, make isParagraphStart treat a line as a list
	 * item when they are its first character.
	 */
	private static final char enDashChar = 0x96;

	/**
	 * Static, so one call to setExtractEnabled affects every instance; collectLinks and
	 * findUrlLinks do nothing while it is false.
	 */
	private static boolean extractEnabled;

	// detected links
	private Vector<Annotation> links;

	// layout of PDF annotations
	Vector<Column> annotations;

	// reflowed layout
	Vector<Column> layoutRuns;

	/**
	 * Read and incremented for every new line, ungrouped image cluster and ungrouped shape, giving
	 * each item its creation order.
	 */
	private int sequence;

	// current shape of a group
	Segment graphicBox;

	// current image cluster of a group
	Cluster currentImageBox;

	// line and word currently being built
	Line currentBlock;
	/**
	 * currentSegment is null whenever the next glyph must start a new word: after a space
	 * character or when addCharBox has just opened a new line.
	 */
	Word currentSegment;

	// last text run added
	TextRun lastRun;

	// head and tail of linked list of lines
	Line firstBlock;
	/**
	 * firstBlock is the oldest line and lastBlock the newest; walking previousLine from firstBlock
	 * visits lines in the order they were added, while nextLine points back toward older lines.
	 */
	Line lastBlock;

	// current group block
	Block currentGroup;

	/**
	 * Built lazily by getPageText; it holds one character per charCache slot, with a space or
	 * newline wherever charCache holds null.
	 */
	private String pageText;

	/**
	 * Built lazily by getCharCache; building it also assigns Glyph.index, which findCharIndexAt,
	 * findCharRange and looksLikePhone read.
	 */
	private Vector<Glyph> charCache;

	/**
	 * Supplies page items and coordinate conversion, caches the font keys layoutReflow creates,
	 * and answers the current-page check in getLinkRects.
	 */
	private PdfRenderer pdfRender;

	/**
	 * When true, layoutReflow leaves type 2 blocks out of the reflowed output.
	 */
	private boolean skipVectorBlocks;
	/**
	 * When true, reflowed columns get background -1 and text whose low 24 bits equal 16777215 is
	 * drawn with -16777216.
	 */
	private boolean darkBackground;
	/**
	 * Set while the last glyph processed, possibly from an earlier run, was in the CJK range;
	 * addTextRun uses it to place word breaks when text enters or leaves CJK characters.
	 */
	private boolean rtlRun;
	/**
	 * Set once any run's style has bits 0x30 clear; addLargeShapeBlocks then keeps shapes
	 * overlapping text lines of that style out of the block list.
	 */
	private boolean hasMarkedText;

	/**
	 * Page size in glyph coordinate units; it bounds the grid, the histogram in sortBlocksByColumn
	 * and the rule positions accepted by addImage.
	 */
	private int pageWidth;
	private int pageHeight;

	// text blocks
	Vector<Block> blocks;

	// image and graphic content
	public Vector<Cluster> images;

	// vector shapes
	Vector<Segment> shapes;

	// row and column index of line-like images
	Grid grid;

	// non-zero while items belong to a group
	int groupType;

	// set if Devanagari or other Indic script is used on page
	boolean indicScript;

	/**
	 * Creates a new page
	 */
	public PageTextLayout(PdfRenderer render, int width, int height) {
		// Vectors start small and grow in steps; addImage indexes the grid by exact coordinates
		// below pageWidth and pageHeight, which is why it is sized from them.
		pdfRender = render;

		skipVectorBlocks = false;
		darkBackground = false;
		rtlRun = false;
		hasMarkedText = false;

		pageWidth = width;
		pageHeight = height;

		blocks = new Vector<Block>(50, 50);
		images = new Vector<Cluster>(50, 50);
		shapes = new Vector<Segment>(5, 5);

		grid = new Grid(pageWidth, pageHeight);

		groupType = 0;
		indicScript = false;
	}

	/**
	 * Finds the glyph nearest a point in page coordinates and returns the one-glyph span [index,
	 * index + 1). Candidates come from text (type 1) and region (type 3) blocks reaching below the
	 * point, and in each block only the first line whose vertical centre lies below the point is
	 * measured. Glyph.index must already be assigned, as getCharPositionAt ensures by building the
	 * char cache first.
	 */
	private Span findCharIndexAt(int x, int y) {
		Glyph match = null;
		Span returnVal = null;

		// identify text blocks extending below the click as search base
		Vector<Integer> list = new Vector<Integer>();

		int count = blocks.size();
		for (int ii = 0; ii < count; ii++) {
			Block block = blocks.elementAt(ii);
			if (block.type == 1 || block.type == 3) {
				// Blocks ending above the click can't hold a line below it, so they are dropped
				// before the line scan.
				if (y < block.bottom) list.add(new Integer(ii));
			}
		}

		// find closest match
		int result = Integer.MAX_VALUE;
		count = list.size();
		for (int ii = 0; ii < count; ii++) {
			int val = list.elementAt(ii).intValue();
			Block block = blocks.elementAt(val);

			Vector<Object> children = block.children;
			int num = children.size();
			for (int jj = 0; jj < num; jj++) {
				Object next = children.elementAt(jj);
				if (next instanceof Line) {
					Line line = (Line) next;
					// First line whose centre is below the click; e.g. a click at y 100 picks a
					// line spanning 90 to 120 (centre 105) but passes over one spanning 80 to 100
					// (centre 90).
					if (y < (line.top + line.bottom) / 2) {

						// find word containing X click coordinates
						Word word = line.firstWord;

						while (word != null) {
							if (x <= word.right)
								break;
							word = word.next;
						}
						// No word on this line reaches the click, so the next line of the same
						// block is tried.
						if (word == null) {
							continue;
						}

						// find the character inside this word which contains X click coordinates
						Glyph glyph = word.firstGlyph;
						while (glyph != null) {
							if (x <= ((glyph.left + glyph.right) / 2))
								break;
							glyph = glyph.next;
						}

						// if click is past end of word, select first character of next word
						// or last character of the word
						if (glyph == null) {
							if (word.next != null)
								glyph = word.next.firstGlyph;
							else
								glyph = word.lastGlyph;
						}

						// measure distance from mouse click; only the first matching line of a block is used
						int distance = (glyph.right - x) + (glyph.bottom - y);
						// The distance is a signed sum, not an absolute one: a glyph with right
						// 110 and bottom 120 scores 30 for a click at (100, 100), and a glyph
						// lying left of or above the click can score lower.
						if (distance < result) {
							result = distance;
							match = glyph;
						}
						// Only one line per block is measured, whether or not it improved the best
						// match.
						break;
					}
				}
			}
		}

		if (match != null) {
			// The span end is exclusive.
			returnVal = new Span(match.index, match.index + 1);
		}

		return returnVal;
	}

	/**
	 * Maps a rectangle in page coordinates to a glyph span on a single line: the first type 1 or 3
	 * block strictly containing the rectangle's centre, then its first line whose centre lies
	 * inside the rectangle vertically and which overlaps it horizontally. The start glyph is the
	 * first whose centre is at or right of left, the end glyph the last whose centre is at or left
	 * of right. Returns null when no line qualifies.
	 */
	private Span findCharRange(int left, int top, int right, int bottom) {

		Glyph leftMatch = null;
		Glyph rightMatch = null;

		int midX = (left + right) / 2;
		int midY = (top + bottom) / 2;

		int count = blocks.size();
		for (int ii = 0; ii < count; ii++) {

			Block block = blocks.elementAt(ii);
			if (block.type == 1 || block.type == 3) {

				// check to the see if this is the right block
				if (midX > block.left && midX < block.right) {
					if (midY > block.top && midY < block.bottom) {

						Vector<Object> children = block.children;
						int num = children.size();

						for (int jj = 0; jj < num; jj++) {
							Object next = children.elementAt(jj);
							if (next instanceof Line) {
								Line line = (Line) next;

								int lineY = (line.top + line.bottom) / 2;
								if (lineY > top && lineY < bottom
										&& left < line.right
										&& right > line.left) {
									Word word = line.firstWord;
									while (word != null) {
										if (left <= word.right)
											break;
										word = word.next;
									}

									if (word != null) {

										// identify where to start character selection
										Glyph glyph = word.firstGlyph;
										while (glyph != null) {
											if (left <= (glyph.left + glyph.right) / 2)
												break;
											glyph = glyph.next;
										}

										// When left is past every glyph centre of the word, the
										// span starts at the next word's first glyph or, on the
										// last word, at its final glyph.
										if (glyph == null) {
											if (word.next != null) {
												glyph = word.next.firstGlyph;
											} else
												glyph = word.lastGlyph;
										}
										leftMatch = glyph;

										// find the word to the right of the mouse click
										word = line.lastWord;
										// Walks back from the last word to the first one starting
										// at or before right.
										while (right < word.left) {
											word = word.previous;
										}

										// identify where to stop character selection
										glyph = word.lastGlyph;
										while (glyph != null) {
											if (((glyph.left + glyph.right) / 2) > right)
												glyph = glyph.previous;
											else
												break;
										}

										// When every glyph centre of that word is past right, the
										// span ends at the previous word's last glyph or, on the
										// first word, at its first glyph.
										if (glyph == null) {
											if (word.previous != null)
												glyph = word.previous.lastGlyph;
											else
												glyph = word.firstGlyph;
										}
										rightMatch = glyph;
										break;
									}
								}
							}
						}
					}
				}
				// The scan ends at the first block that produced a match; later blocks aren't
				// checked.
				if (rightMatch != null)
					break;
			}
		}

		Span returnVal = null;
		if (rightMatch != null) {
			// caller adds 1 to range
			returnVal = new Span(leftMatch.index, rightMatch.index + 1);
		}

		return returnVal;
	}

	/**
	 * Add a glyph to the current word
	 */
	private void addCharBox(int x, int y, int w, int h, char ch1, char ch2, TextRun info,
			boolean newWord) {

		// Places one glyph box into the current line and word, opening a new line when the box
		// doesn't continue the current one. Runs whose defaultGlyph is '\0' flow horizontally and
		// need a line of order 0; others flow downward and need order 1. A space character adds no
		// glyph; it only forces the next glyph into a new word.
		int fontSize = info.getFontSize();

		// see if we are adding to current line or need to create new line
		boolean createLine = false;

		if (ch1 != ' ') {
			if (currentBlock == null) {
				createLine = true;

			} else if (info.defaultGlyph == '\0') {
				// check char bounding box overlaps text line
				if (y > currentBlock.bottom - 2 || y + h < currentBlock.top + 2) {
					// The 2-unit margin makes boxes that barely touch the line count as off it;
					// e.g. a line from 100 to 120 rejects a box starting at y 119 or ending at y
					// 101.
					createLine = true;

				} else if (currentBlock.order != 0) {
					// A line of another order can't take horizontal glyphs. Otherwise a box at or
					// past the right edge only opens a new line when it lies more than 150 units
					// beyond it on another baseline, and a box ending left of the last glyph's
					// left edge means the text jumped back; e.g. a line ending at 300 whose last
					// glyph starts at 290 takes a box ending at 295 but not one ending at 280.
					createLine = true;

				} else {
					// check to see if character is far right of line on a different baseline
					if (x + w >= currentBlock.right)
						createLine = (x > currentBlock.right + 150)
								&& (info.getPositions()[1] != currentBlock.baseline);
					else
						createLine = x + w < currentBlock.lastWord.lastGlyph.left;
				}

			} else {
				// Downward lines use the same tests turned by a quarter: no horizontal overlap, a
				// line of another order, or a box ending above both the line's bottom and the last
				// glyph's top opens a new line.
				if (x > currentBlock.right - 2 || x + w < currentBlock.left + 2) {
					createLine = true;

				} else if (currentBlock.order != 1) {
					createLine = true;

				} else {
					createLine = (y + h < currentBlock.bottom)
							&& (y + h < currentBlock.lastWord.lastGlyph.top);
				}
			}

			// The new line takes the y of the run's first position as its baseline, plus the run's
			// alignment and defaultGlyph; addLine puts it in the open group or in the page line
			// list.
			if (createLine) {
				currentBlock = new Line(x, y, x + w, y + h,
						info.getPositions()[1], sequence++, fontSize,
						info.alignment, info.defaultGlyph);
				addLine(currentBlock);
				currentSegment = null;
			}

			// check to see if we should continue existing word
			if (currentSegment == null || newWord) {
				// newWord comes from the caller's gap analysis; a null currentSegment, after a
				// space or a new line, also starts a word.
				currentSegment = new Word(x, y, x + w, y + h, y + h, fontSize);
				currentBlock.addWord(currentSegment);
			}

			currentSegment.addGlyph(new Glyph(x, y, x + w, y + h, y + h, ch1, ch2, info));

			// update current line dimensions
			if (info.defaultGlyph == '\0') {
				// Horizontal lines take the new word's right edge directly rather than a maximum,
				// so the edge follows the latest glyph; vertical lines treat their bottom the same
				// way.
				currentBlock.right = currentSegment.right;
				currentBlock.top = Math.min(currentBlock.top, currentSegment.top);
				currentBlock.bottom = Math.max(currentBlock.bottom,
						currentSegment.bottom);

			} else {
				currentBlock.bottom = currentSegment.bottom;
				currentBlock.left = Math.min(currentBlock.left, currentSegment.left);
				currentBlock.right = Math.max(currentBlock.right, currentSegment.right);
			}

		} else {

			// specify new word starts after next valid item we encounter
			currentSegment = null;
		}
	}

	/**
	 * Extract bookmarked links from PDF doc
	 */
	private void collectLinks(int pageNum, CommandSink interrupter) {
		// Turns the page's PDF link items of kinds 1, 5 and 4 into Annotation entries in links,
		// each holding the item's rectangle and the glyph span it covers. Kinds 1 and 5 keep their
		// ObjectInfo as type 3 annotations; kind 4 becomes a type 4 annotation carrying the URI
		// from UiUtils.toLinkUri and is dropped when that returns null. Any exception ends the
		// scan silently, keeping the links found so far.
		try {
			if (extractEnabled) {
				PageInfo pageInfo = pdfRender.getCurrentPageInfo();
				int count = pageInfo.getItemCount();

				if (count > 0) {
					// Building the cache assigns Glyph.index to every glyph, which findCharRange
					// reads to form the span.
					getCharCache();

					// A cancel reported by the interrupter ends the loop between items.
					for (int ii = 0; ii < count && !interrupter.isEnabled(); ii++) {
						TextObject info = pageInfo.getItem(ii);
						ObjectInfo linkInfo = info.getInfo();
						int type = linkInfo.getKind();

						if (type == 1 || type == 5 || type == 4) {

							Point2 point1 = pdfRender.toRoundedPoint(info
									.getStartX(), info.getStartY(), pageNum);
							Point2 point2 = pdfRender.toRoundedPoint(info
									.getEndX(), info.getEndY(), pageNum);

							// The converted corners may come in either vertical order, so top and
							// bottom are sorted; x is taken as given, so the width is point2.x -
							// point1.x.
							int top = Math.min(point1.y, point2.y);
							int bottom = Math.max(point1.y, point2.y);

							// create descriptor for this link item
							Rect2 item = new Rect2(point1.x, top, point2.x
									- point1.x, bottom - top);

							Vector<Rect2> area = new Vector<Rect2>();
							area.add(item);

							Span range = findCharRange(point1.x, top, point2.x,
									bottom);

							// Without text under the link the span stays 0 to -1; getLinkRects
							// then maps the rectangle through a graphic block's layout instead of
							// the char cache.
							int start = 0;
							int end = -1;

							if (range != null) {
								start = range.start;
								end = range.end;
							}

							Annotation link = null;
							if (type == 1 || type == 5)
								link = new Annotation(area, linkInfo, 3, start, end);
							else if (type == 4) {
								String aUri = UiUtils.toLinkUri(((UriAction) linkInfo).getUri());
								if (aUri != null)
									link = new Annotation(area, aUri, 4,
											start, end);
							}
							if (link != null) {
								links.add(link);
							}
						}
					}
				}
			}
		}
		catch (Exception e) {
		}
	}

	/*
	 ** These routines handled line/column sorting
	 */

	private void addBlock(Block addition) {
		blocks.addElement(addition);
	}

	/**
	 * Appends the words of addition to original, grows original's box to cover both, and unlinks
	 * addition from the page line list. Zeroing addition's box afterwards keeps it from matching
	 * later overlap tests. The word chains are joined in place, so addition's firstWord and
	 * lastWord still point into original's chain.
	 */
	private void mergeBlocks(Line original, Line addition) {

		// increase size of original line
		original.left = Math.min(original.left, addition.left);
		original.top = Math.min(original.top, addition.top);
		original.right = Math.max(original.right, addition.right);
		original.bottom = Math.max(original.bottom, addition.bottom);

		// transfer words from addition to original
		original.lastWord.next = addition.firstWord;
		addition.firstWord.previous = original.lastWord;
		original.lastWord = addition.lastWord;

		// remove later line from queue
		if (addition.nextLine != null) {
			// addition has an older neighbour, so its neighbours are linked to each other around
			// it.
			addition.nextLine.previousLine = addition.previousLine;
			if (addition.previousLine != null)
				addition.previousLine.nextLine = addition.nextLine;
		} else {
			// addition was the oldest line, so its newer neighbour becomes the head of the list.
			firstBlock = addition.previousLine;
			addition.previousLine.nextLine = null;
		}

		addition.left = 0;
		addition.top = 0;
		addition.right = 0;
		addition.bottom = 0;
	}

	/**
	 * Merge horizontal lines with the nearest line to their right
	 */
	private void mergeLines(CommandSink manager) {
		// Joins each horizontal line with the closest line continuing it to the right on
		// overlapping rows. A candidate must overlap it vertically and either start no more than
		// the line's advance past its right edge or, when it overlaps the line by more than
		// mergeGap, share its baseline, start no further left, and the line must begin with a
		// character from 0x0900 to 0x09ff. Lines of order 1 are passed over.
		int count = 0;

		Line currentLine = firstBlock;
		while (currentLine != null) {
			if (currentLine.order == 0) {

				// see if we can find closest line to right
				Line nearestLine = null;
				// Starting one above the advance lets the first accepted candidate always be
				// taken, since nearestLine is still null then; later ones replace it only with a
				// smaller gap.
				int distance = currentLine.advance + 1;
				Line testLine = firstBlock;

				while (testLine != null) {
					if (testLine != currentLine) {

						// check for lines with similar vertical coordinates
						boolean match = false;
						if (testLine.top <= currentLine.bottom
								&& testLine.bottom >= currentLine.top) {

							if (testLine.left < currentLine.right - mergeGap) {
								if (currentLine.baseline != testLine.baseline) {
									match = false;
								} else if (testLine.left < currentLine.left) {
									match = false;
								} else {

									// overlapping lines are only merged for Devanagari text
									boolean isDevanagari = (currentLine.firstWord.firstGlyph.character >= 0x0900)
											&& ((currentLine.firstWord.firstGlyph.character <= 0x09ff));

									match = isDevanagari;
								}
							} else if (testLine.left - currentLine.right > currentLine.advance) {
								match = false;
							} else {
								match = true;
							}
						} else {
							match = false;
						}

						if (match) {
							if (nearestLine == null) {
								nearestLine = testLine;
								distance = testLine.left - currentLine.right;
							} else if (testLine.left - currentLine.right < distance) {
								nearestLine = testLine;
								distance = testLine.left - currentLine.right;
							}
						}
					}
					testLine = testLine.previousLine;
				}

				// see we have found a target line to merge into current line
				boolean merge = true;

				if (nearestLine != null) {
					// For gaps of 30 or more the merge is skipped when the line added right after
					// this one is closer in depth than the candidate; e.g. depths 10 (this), 11
					// (next added) and 40 (candidate) give alpha 1 below beta 30, so no merge.
					if (distance >= 30) {
						if (currentLine.previousLine != null
								&& currentLine.previousLine != nearestLine) {
							int alpha = Math.abs(currentLine.previousLine.depth
									- currentLine.depth);
							int beta = Math.abs(nearestLine.depth - currentLine.depth);
							if (alpha < beta)
								merge = false;
						}
					}

					// After a merge currentLine stays put, so the grown line is tested again for a
					// further neighbour; otherwise the walk moves to the next line.
					if (merge && nearestLine.order == 0)
						mergeBlocks(currentLine, nearestLine);
					else
						currentLine = currentLine.previousLine;

				} else {
					currentLine = currentLine.previousLine;
				}

				// check to see if we need to stop
				count++;
				if (count == 20) {
					if (manager != null && manager.isEnabled())
						return;
					count = 0;
				}

			} else {
				currentLine = currentLine.previousLine;
			}
		}
	}

	/*
	 ** This routine removes overlapping links from a vector of text typed links
	 ** and bookmarked links
	 */

	private void removeOverlapping(Vector<Annotation> flags, Vector<Annotation> others) {

		// for each bookmark, detect if it overlaps with any autodetected url's

		int count = flags.size();
		// Removes from others every entry whose [start, end) span overlaps any span in flags;
		// flags itself is left unchanged. e.g. a flag spanning 10 to 20 removes an entry spanning
		// 15 to 25 but keeps one spanning 20 to 30, since its start must be below 20.
		int total = others.size();

		if (count != 0 && total != 0) {
			for (int ii = 0; ii < count; ii++) {
				int left = flags.elementAt(ii).start;
				int right = flags.elementAt(ii).end;

				// Walking others backward keeps the indexes of entries not yet visited valid after
				// a removal.
				for (int jj = total - 1; jj >= 0; jj--) {
					if (others.elementAt(jj).start < right
							&& left < others.elementAt(jj).end) {
						others.remove(jj);
						total--;
					}
				}
			}
		}
	}

	/**
	 * Accepts a phone match only when it lies in at most one rectangle and has 7 to 15 digits in
	 * the page text over [start, end). The gap between consecutive glyphs must also not exceed
	 * twice the average width, where the summed glyph widths are divided by the span length plus
	 * one; null cache slots mark word breaks and add no width. e.g. 10 digits 8 wide over a
	 * 12-slot span give 80 / 13 = 6, a threshold of 12.
	 */
	private boolean looksLikePhone(Vector<Rect2> matches, int start, int end) {

		boolean result = false;
		if (matches.size() <= 1) {
			String base = getPageText();
			Vector<Glyph> keys = getCharCache();

			// check if string looks like phone number
			// many false positives seen otherwise

			int avg = 0;
			int matched = 0;

			for (int ii = start; ii < end; ii++) {
				char next = base.charAt(ii);
				if (next >= '0' && next <= '9')
					matched++;

				Glyph key = keys.elementAt(ii);
				if (key != null)
					avg += (key.right - key.left);
			}

			if (matched >= 7 && matched <= 15) {
				Glyph last, next;
				result = true;

				// check character gap is not excessive

				int threshold = 2 * (avg / ((end - start) + 1));

				last = keys.elementAt(start);
				for (int ii = start + 1; ii < end; ii++) {
					next = keys.elementAt(ii);
					// Null slots are passed over, so a gap is measured across a word break to the
					// next real glyph.
					if (next != null) {
						int gap = next.left - last.right;
						if (gap > threshold) {
							result = false;
							break;
						}
						last = next;
					}
				}
			}
		}
		return result;
	}

	/**
	 * Lines created while a group is open belong only to that group's block; they never join the
	 * page line list, so the layout passes don't see them.
	 */
	private void addLine(Line line) {
		if (groupType != 0) {
			currentGroup.addLine(line);
		} else {
			if (firstBlock == null) {
				firstBlock = line;
				lastBlock = line;
			} else {
				// The new line becomes the tail: the old tail reaches it through previousLine, and
				// it points back to the old tail through nextLine.
				lastBlock.previousLine = line;
				line.nextLine = lastBlock;
				lastBlock = line;
			}
		}
	}

	/**
	 * Order blocks into reading order
	 */
	private void sortBlocksByColumn(CommandSink interrupter) {
		// Reorders blocks into reading order in three passes: by depth, then across up to two
		// column boundaries found from a histogram, then so that a block precedes earlier blocks
		// it overlaps horizontally while starting above them. Pages with more than 100 blocks keep
		// their order, and when most blocks are vertical (order 1) all three passes are skipped.
		// Each pass runs at most 50 sweeps and the method returns early when the interrupter
		// reports enabled.
		int num = blocks.size();
		if (num <= 100) {
			int count = 0;

			// Counting starts at index 1, so the first block never counts toward the vertical
			// majority.
			for (int jj = 1; jj < num; jj++) {
				Block block = blocks.elementAt(jj);
				if (block.order == 1)
					count++;
			}
			boolean mostlyVertical = count > (num / 2);
			boolean sorted = mostlyVertical;

			// order blocks based on their depth
			int allowance = 50;
			// Adjacent swaps by ascending depth: a block moves at most one place earlier per
			// sweep, so with the 50-sweep limit one that needs to move further stays partly out of
			// order.
			while (!sorted && allowance > 0) {
				allowance--;
				sorted = true;

				for (int ii = 0; ii < num - 1; ii++) {
					Block block1 = blocks.elementAt(ii);
					Block block2 = blocks.elementAt(ii + 1);

					if (block2.depth < block1.depth) {
						blocks.setElementAt(block2, ii);
						blocks.setElementAt(block1, ii + 1);
						sorted = false;
					}
				}

				if (interrupter != null && interrupter.isEnabled())
					return;
			}

			// histogram of text lines found beside the left and right edges of text blocks

			int slots = pageWidth;
			// Each histogram cell covers 30 units of page width; e.g. a page 612 wide gives (612 +
			// 29) / 30 = 21 cells.
			int portion = 30;

			int rows = (slots + portion - 1) / portion;
			int[] histogram = new int[rows];

			for (int ii = 0; ii < num; ii++) {
				Block block = blocks.elementAt(ii);

				int count2 = 0;
				if (block.type == 1) {
					Enumeration<Object> elements = block.children.elements();
					while (elements.hasMoreElements()) {
						Object next = elements.nextElement();
						if (next instanceof Line) {
							count2++;
						}
					}
				}

				// Each text block adds its line count to the cells within 150 units left of its
				// left edge and right of its right edge, so gutters beside many lines score high;
				// e.g. a 5-line block from 300 to 600 adds 5 to cells 5 to 9 and 20 to 24 on a
				// wide page.
				if (count2 > 0) {
					int start = Math.max(block.left - 150, 0);
					int end = block.left;

					start = start / portion;
					end = end / portion;

					for (int ss = start; ss < end; ss++)
						histogram[ss] += count2;

					start = Math.max(block.right / portion, 0);
					end = Math.min(block.right + 150, pageWidth);
					end = end / portion;

					for (int ss = start; ss < end; ss++)
						histogram[ss] += count2;
				}
			}

			// now find maximum histogram count

			int max = minHistogramCount;
			// Only a cell above minHistogramCount becomes a boundary; offset1 stays 0 when none
			// does.
			int offset1 = 0;

			for (int ii = 0; ii < rows; ii++) {
				if (histogram[ii] > max) {
					offset1 = ii;
					max = histogram[ii];
				}
			}

			// blank out histogram cells around the maximum

			int width = 15;

			// Clearing 15 cells (450 units) on each side of the strongest cell keeps the second
			// boundary well away from the first.
			int left = Math.max(offset1 - width, 0);
			int right = Math.min(offset1 + width, rows - 1);

			for (int ss = left; ss <= right; ss++)
				histogram[ss] = 0;

			offset1 = offset1 * portion; // convert to pixel coordinates
			int max2 = minHistogramCount;
			int offset2 = 0;

			for (int ii = 0; ii < rows; ii++) {
				if (histogram[ii] > max2) {
					offset2 = ii;
					max2 = histogram[ii];
				}
			}
			offset2 = offset2 * portion; // convert to pixel coordinates

			// move blocks left of a column boundary before blocks right of it

			sorted = mostlyVertical;
			allowance = 50;

			while (!sorted && allowance > 0) {
				allowance--;

				// A later block that ends left of a boundary (its right edge minus one cell at or
				// before it) moves ahead of the first earlier block starting at or right of that
				// boundary; either boundary can trigger the move. Nothing in this loop sets sorted
				// back to true, so it runs all 50 sweeps unless interrupted.
				for (int ii = 1; ii < num; ii++) {
					Block block1 = blocks.elementAt(ii);

					for (int jj = 0; jj < ii; jj++) {
						Block block2 = blocks.elementAt(jj);

						if (((block1.right - portion <= offset1 && block2.left >= offset1))
								|| ((block1.right - portion <= offset2 && block2.left >= offset2))) {
							blocks.removeElementAt(ii);
							blocks.insertElementAt(block1, jj);
							sorted = false;
							break;
						}
					}
				}

				if (interrupter != null && interrupter.isEnabled())
					return;
			}

			// move blocks above horizontally overlapping blocks
			sorted = mostlyVertical;
			allowance = 50;

			while (!sorted && allowance > 0) {
				allowance--;

				for (int ii = 1; ii < num; ii++) {
					Block block1 = blocks.elementAt(ii);

					for (int jj = 0; jj < ii; jj++) {
						Block block2 = blocks.elementAt(jj);

						// A later block moves before an earlier one when its top is smaller and
						// their horizontal ranges overlap.
						if (block1.top < block2.top && block1.left < block2.right
								&& block1.right > block2.left) {
							blocks.removeElementAt(ii);
							blocks.insertElementAt(block1, jj);
							sorted = false;
							break;
						}
					}
				}

				if (interrupter != null && interrupter.isEnabled())
					return;
			}
		}
	}

	// external API to allow text extraction

	public static void setExtractEnabled(boolean flag) {
		// Takes effect for every instance on its next link scan.
		extractEnabled = flag;
	}

	private String getPageText() {
		// Built once; later calls return the cached text.
		if (pageText == null)
			pageText = buildPageText();
		return pageText;
	}

	private Vector<Glyph> getCharCache() {
		// Built once on first use; building also renumbers Glyph.index in cache order.
		if (charCache == null)
			charCache = buildCharCache();
		return charCache;
	}

	/**
	 * Derive block background colors from enclosing images and shapes
	 */
	private void assignBackgroundColors() {
		// For each block, finds the deepest justified image cluster and the deepest shape that
		// contain the block's centre and cover more than 30 units times the block's width. The
		// image's first member colour becomes the block background; when either is found and a
		// text block's first glyph colour equals its background, the background switches to
		// whichever of -1 and -16777216 differs, so text and background never share a colour.
		Block current = null;
		Cluster bestDx = null;
		Segment alphaDx = null;

		Enumeration<Block> iter = blocks.elements();
		while (iter.hasMoreElements()) {
			current = iter.nextElement();

			int middleX = (current.left + current.right) / 2;
			int middleY = (current.top + current.bottom) / 2;

			// find the deepest enclosing image block

			Enumeration<Cluster> allImages = images.elements();
			bestDx = null;
			// e.g. a block 200 wide needs an enclosing area above 6000, so a thin rule lying under
			// it is not taken as its background.
			int coarea = blockGridSize * (current.right - current.left);

			while (allImages.hasMoreElements()) {
				Cluster temp = allImages.nextElement();
				if (temp.justified) {
					if (temp.left <= middleX && temp.right >= middleX) {
						if (temp.top <= middleY && temp.bottom >= middleY) {
							if (temp.area > coarea) {
								if (bestDx == null) {
									bestDx = temp;

								} else if (temp.depth > bestDx.depth) {
									bestDx = temp;
								}
							}
						}
					}
				}
			}

			// scan shapes for the deepest enclosing shape

			Enumeration<Segment> allShapes = shapes.elements();
			alphaDx = null;

			while (allShapes.hasMoreElements()) {
				Segment temp = allShapes.nextElement();
				if (temp.left <= middleX && temp.right >= middleX) {
					if (temp.top <= middleY && temp.bottom >= middleY) {
						if (temp.area > coarea) {
							if (alphaDx == null) {
								alphaDx = temp;

							} else if (temp.depth > alphaDx.depth) {
								alphaDx = temp;
							}
						}
					}
				}
			}

			// Only image clusters supply the colour; an enclosing shape just triggers the contrast
			// check below.
			if (bestDx != null) {
				current.backgroundColor = bestDx.members.elementAt(0).color;
			}

			if (alphaDx != null || bestDx != null) {
				if (current.type == 1) {

					Line line = (Line) current.children.elementAt(0);
					int color = line.firstWord.firstGlyph.font.color;
					if (color == current.backgroundColor) {
						if (color == -1)
							current.backgroundColor = -16777216;
						else
							current.backgroundColor = -1;
					}
				}
			}
		}
	}

	/**
	 * Convert large shapes into graphic blocks
	 */
	private void addLargeShapeBlocks() {

		// Turns every shape larger than 150 by 150 into a graphic block (type 2) holding that
		// segment. Once hasMarkedText is set, a shape overlapping a text block with any line whose
		// first glyph style has bits 0x30 clear is skipped instead.
		Enumeration<Segment> iter = shapes.elements();
		while (iter.hasMoreElements()) {

			Segment region = iter.nextElement();
			if (region.width > 150 && region.height > 150) {
				boolean create = true;
				if (hasMarkedText) {
					Enumeration<Block> allDx = blocks.elements();
					while (allDx.hasMoreElements() && create) {
						Block current = allDx.nextElement();
						if (current.type == 1) {
							if (region.right > current.left
									&& region.left < current.right) {
								if (region.bottom > current.top
										&& region.top < current.bottom) {
									Enumeration<Object> lineDx = current.children.elements();
									while (lineDx.hasMoreElements()) {
										Line line = (Line) lineDx.nextElement();
										if ((line.firstWord.firstGlyph.font.textStyle.style & 0x30) == 0) {
											create = false;
											break;
										}
									}
								}
							}
						}
					}
				}

				if (create) {
					Block area = new Block(region.left, region.top, region.right,
							region.bottom, region.depth, -1, 2, 0, 0);
					addBlock(area);
					area.addItem(region);
				}
			}
		}
	}

	/**
	 * Link-up neighbouring lines of a column
	 */
	private void linkNeighbors() {

		// Links each line to its column neighbours through previousAlt and nextAlt, then cuts
		// links in several filter passes; createBlocksFromLines later turns each remaining chain
		// into one block. Horizontal lines link to the nearest horizontally overlapping horizontal
		// line with a smaller top and with a larger or equal top; vertical lines link to the
		// nearest vertically overlapping vertical line on their right (previous) and at or left of
		// them (next).
		int sample = 101;
		int triplet = 101;
		Line next = null;
		Line prev = null;

		Line current = firstBlock;

		while (current != null) {

			if (current.order == 0) {
				next = null;
				prev = null;

				sample = 101;
				triplet = 101;

				Line candidate = firstBlock;
				while (candidate != null) {
					if (current != candidate
							&& candidate.left < current.right
							&& candidate.right > current.left) {
						if (candidate.top < current.top) {
							int distance = current.top - candidate.top;
							if (distance < sample
									&& candidate.order == 0) {
								sample = distance;
								prev = candidate;
							}
						} else {
							int distance = candidate.top - current.top;
							if (distance < triplet
									&& candidate.order == 0) {
								triplet = distance;
								next = candidate;
							}
						}
					}
					candidate = candidate.previousLine;
				}

			} else {
				next = null;
				prev = null;

				sample = 101;
				triplet = 101;

				Line candidate = firstBlock;
				while (candidate != null) {
					if (current != candidate
							&& candidate.top < current.bottom
							&& candidate.bottom > current.top) {
						// Vertical lines read from the right: the nearest line further right
						// becomes previousAlt and the nearest at or left of this one nextAlt.
						if (candidate.left > current.left) {
							int distance = candidate.left - current.left;
							if (distance < sample
									&& candidate.order == 1) {
								sample = distance;
								prev = candidate;
							}
						} else {
							int distance = current.left - candidate.left;
							if (distance < triplet
									&& candidate.order == 1) {
								triplet = distance;
								next = candidate;
							}
						}
					}
					candidate = candidate.previousLine;
				}
			}
			current.previousAlt = prev;
			current.nextAlt = next;
			current = current.previousLine;
		}

		// scan lines to ensure neighbors have matching links
		current = firstBlock;
		while (current != null) {
			Line test1 = current.previousAlt;
			if (test1 != null && test1.nextAlt != current) {
				current.previousAlt = null;
			}

			Line test2 = current.nextAlt;
			if (test2 != null && test2.previousAlt != current) {
				current.nextAlt = null;
			}
			current = current.previousLine;
		}

		// avoid block where previous/next distances are substantially different

		current = firstBlock;
		while (current != null) {
			Line test1 = current.previousAlt;
			Line test2 = current.nextAlt;

			if (test1 != null && test2 != null) {
				int distance1, distance2;
				if (current.order == 0) {
					distance1 = current.top - test1.top;
					distance2 = test2.top - current.top;

				} else {
					distance1 = test1.left - current.left;
					distance2 = current.left - test2.left;
				}

				// A link is cut when its spacing exceeds the other side's by more than a quarter
				// of the other; e.g. 40 above and 30 below cuts the upper link (40 > 30 + 7),
				// while 36 and 30 keep both (36 > 37 and 30 > 36 + 9 are false).
				int min = distance2 / 4;
				if (distance1 > distance2 + min) {
					test1.nextAlt = null;
					current.previousAlt = null;
				}

				min = distance1 / 4;
				if (distance2 > distance1 + min) {
					test2.previousAlt = null;
					current.nextAlt = null;
				}
			}
			current = current.previousLine;
		}

		// separate list items from the line above

		current = firstBlock;
		while (current != null) {
			Line test1 = current.previousAlt;

			// A bullet or numbered line starts its own chain even when its spacing matches the
			// line above.
			if (test1 != null && isParagraphStart(current)) {
				test1.nextAlt = null;
				current.previousAlt = null;
			}
			current = current.previousLine;
		}

		// avoid merging dotted lines into paragraph text
		current = firstBlock;
		while (current != null) {
			Line test1 = current.previousAlt;
			Line test2 = current.nextAlt;

			if (test1 != null || test2 != null) {

				// A line with a word of five or more dots is cut from both neighbours, so it forms
				// a block of its own.
				if (looksLikeDottedNumber(current)) {
					if (test1 != null) {
						test1.nextAlt = null;
						current.previousAlt = null;
					}
					if (test2 != null) {
						test2.previousAlt = null;
						current.nextAlt = null;
					}
				}
			}
			current = current.previousLine;
		}

		// split columns at unexpected indents or line gaps

		current = firstBlock;
		while (current != null) {
			// The chain from a head line is rebuilt after every round that cut something, until a
			// full check cuts nothing.
			boolean updated = true;

			while (updated) {
				updated = false;

				if (current.previousAlt == null && current.nextAlt != null) {

					if (current.order == 0) {

						// add all neighboring lines to list

						Vector<LineSlot> segments = new Vector<LineSlot>(30, 20);
						Line link = current;
						int count = 0;

						int column = pageWidth;
						int rightEdge = 0;

						while (link != null) {
							LineSlot slot = new LineSlot();
							slot.line = link;

							column = link.left < column ? link.left : column;
							rightEdge = link.right > rightEdge ? link.right
									: rightEdge;

							// The first word's width is the room a wrapped paragraph would have
							// needed for it at the end of the line above.
							slot.wordWidth = link.firstWord.right - link.firstWord.left;

							Line test1 = link.previousAlt;
							if (test1 != null) {
								slot.prevLeftGap = link.left - test1.left;
								slot.prevRightGap = test1.right - link.right;
							}

							Line test2 = link.nextAlt;
							if (test2 != null) {
								slot.nextLeftGap = link.left - test2.left;
								slot.nextRightGap = test2.right - link.right;
							}
							segments.addElement(slot);

							link = link.nextAlt;
							count++;
						}

						for (int ii = 0; ii < count; ii++) {
							LineSlot slot = segments.elementAt(ii);
							slot.leftInset = slot.line.left - column;
							slot.rightInset = rightEdge - slot.line.right;
						}

						// check for unexpected line indents in wrapped lines

						for (int ii = 1; ii < count; ii++) {
							LineSlot slot1 = segments.elementAt(ii - 1);
							LineSlot slot2 = segments.elementAt(ii);
							boolean unmatched = false;

							// A link is cut when the line above ends early by more than the lower
							// line's first word width plus mergeGap, since that word would have
							// fit; the head compares with its next line only, later lines with
							// both neighbours. A line indented over 30 units past both neighbours
							// is cut too; the last line has nextLeftGap 0, so that test never cuts
							// it. e.g. lines ending at 400 and 500 with a 50-wide first word give
							// 100 > 70, so the chain splits.
							int test1 = slot1.prevRightGap;
							int test2 = slot1.nextRightGap;
							int threshold = slot2.wordWidth + mergeGap;

							if (ii == 1 && test2 > threshold)
								unmatched = true;
							else if (ii > 1 && Math.min(test1, test2) > threshold)
								unmatched = true;
							else if (slot2.prevLeftGap > blockGridSize && slot2.nextLeftGap > blockGridSize)
								unmatched = true;

							if (unmatched) {
								slot2.line.previousAlt = null;
								slot1.line.nextAlt = null;
								updated = true;
							}
						}

					} else {

						// add all neighboring lines to list
						Vector<LineSlot> segments = new Vector<LineSlot>(30, 20);

						Line link = current;
						int count = 0;

						// Vertical chains run the same checks on the y axis: top stands for left,
						// bottom for right, and the first glyph's height for the word size.
						int column = pageHeight;
						int rightEdge = 0;

						while (link != null) {
							LineSlot slot = new LineSlot();
							slot.line = link;

							column = link.top < column ? link.top : column;
							rightEdge = link.bottom > rightEdge ? link.bottom
									: rightEdge;

							slot.wordWidth = link.firstWord.firstGlyph.bottom
									- link.firstWord.firstGlyph.top;

							Line test1 = link.previousAlt;
							if (test1 != null) {
								slot.prevLeftGap = link.top - test1.top;
								slot.prevRightGap = test1.bottom - link.bottom;
							}

							Line test2 = link.nextAlt;
							if (test2 != null) {
								slot.nextLeftGap = link.top - test2.top;
								slot.nextRightGap = test2.bottom - link.bottom;
							}
							segments.addElement(slot);

							link = link.nextAlt;
							count++;
						}

						for (int ii = 0; ii < count; ii++) {
							LineSlot slot = segments.elementAt(ii);
							slot.leftInset = slot.line.top - column;
							slot.rightInset = rightEdge - slot.line.bottom;
						}

						// check for unexpected line indents in wrapped lines

						for (int ii = 1; ii < count; ii++) {

							LineSlot slot1 = segments.elementAt(ii - 1);
							LineSlot slot2 = segments.elementAt(ii);
							boolean unmatched = false;

							int test1 = slot1.prevRightGap;
							int test2 = slot1.nextRightGap;
							int threshold = slot2.wordWidth + mergeGap;

							if (ii == 1 && test2 > threshold)
								unmatched = true;
							else if (ii > 1 && Math.min(test1, test2) > threshold)
								unmatched = true;
							else if (slot2.prevLeftGap > blockGridSize && slot2.nextLeftGap > blockGridSize)
								unmatched = true;

							if (unmatched) {
								slot2.line.previousAlt = null;
								slot1.line.nextAlt = null;
								updated = true;
							}
						}
					}
				}
			}
			current = current.previousLine;
		}
	}

	/**
	 * Find areas of page which are enclosed by neighbouring image clusters
	 */
	private void mergeImageRegions() {

		// Grows a region from each incomplete image cluster flagged atEnd by absorbing other
		// incomplete clusters flagged atStart or atEnd that lie within 10 units of it, until a
		// sweep changes nothing. block1 counts absorbed atStart clusters and block2 the absorbed
		// atEnd ones plus the seed. Regions with at least two of each, more than five in all, and
		// larger than 175 by 100 become type 3 blocks taking every incomplete cluster and every
		// unclaimed line inside them.
		Enumeration<Cluster> iter = images.elements();
		while (iter.hasMoreElements()) {
			Cluster current = iter.nextElement();
			if (current.atEnd) {
				if (!current.complete) {
					int areaLeft = current.left;
					int areaTop = current.top;
					int areaRight = current.right;
					int areaBottom = current.bottom;
					boolean stable = false;

					int block1 = 0;
					int block2 = 1;
					Cluster test;

					// Counts restart each sweep, so the final sweep over the full region decides
					// the thresholds.
					while (!stable) {
						Enumeration<Cluster> scan = images.elements();
						stable = true;
						block1 = 0;
						block2 = 1;

						while (scan.hasMoreElements()) {
							test = scan.nextElement();
							if (!test.complete
									&& (test.atStart || test.atEnd)
									&& test != current) {
								if (test.left <= areaRight + 10
										&& test.top <= areaBottom + 10) {
									if (test.right >= areaLeft - 10
											&& test.bottom >= areaTop - 10) {
										if (test.left < areaLeft) {
											areaLeft = test.left;
											stable = false;
										}
										if (test.top < areaTop) {
											areaTop = test.top;
											stable = false;
										}
										if (test.right > areaRight) {
											areaRight = test.right;
											stable = false;
										}
										if (test.bottom > areaBottom) {
											areaBottom = test.bottom;
											stable = false;
										}
										if (test.atStart)
											block1++;
										else
											block2++;
									}
								}
							}
						}
					}

					// e.g. three atStart and three atEnd clusters (block2 counting the seed) pass
					// with 3 + 3 > 5, while two of each give 4 and don't.
					if (block1 >= 2 && block2 >= 2 && (block1 + block2) > 5) {
						if (areaRight - areaLeft > 175
								&& areaBottom - areaTop > 100) {
							Block area = new Block(areaLeft, areaTop, areaRight,
									areaBottom, current.depth, -1, 3, 0, 0);
							addBlock(area);

							Enumeration<Cluster> members = images.elements();
							while (members.hasMoreElements()) {
								test = members.nextElement();
								// Enclosed clusters are marked complete, so later seeds neither
								// absorb nor collect them.
								if (test.left >= areaLeft && test.top >= areaTop) {
									if (test.right <= areaRight
											&& test.bottom <= areaBottom) {
										if (!test.complete) {
											area.addItem(test);
											test.complete = true;
										}
									}
								}
							}

							// bundle lines which appear inside image blocks
							Line line = firstBlock;
							while (line != null) {

								if (line.left >= areaLeft - 10
										&& line.baseline >= areaTop) {
									if (line.right <= areaRight + 10
											&& line.baseline <= areaBottom + 10) {

										// A line inside the region is detached from its neighbours
										// on both sides and marked done, which keeps
										// createBlocksFromLines from also placing it in a text
										// block. Lines are tested by baseline, so one may extend
										// up to 10 units past the region's sides and bottom.
										if (!line.done) {
											if (line.previousAlt != null) {
												line.previousAlt.nextAlt = null;
												line.previousAlt = null;
											}

											if (line.nextAlt != null) {
												line.nextAlt.previousAlt = null;
												line.nextAlt = null;
											}
											area.addItem(line);
											line.done = true;
										}
									}
								}
								line = line.previousLine;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Attach image clusters lying on text lines to those lines
	 */
	private void attachImagesToText() {

		// Passes each atStart image cluster to markWrap of the lines it lies on. The cluster,
		// narrowed by 6 units each side, must fit inside a text block; that block's lines
		// containing it horizontally and spanning from 6 above their baseline to 6 below their
		// bottom receive it. Only the first enclosing block is searched; the labelled break leaves
		// after it.
		Cluster current = null;
		int top, left, bottom, right;

		Enumeration<Cluster> iter = images.elements();
		while (iter.hasMoreElements()) {
			current = iter.nextElement();
			if (current.atStart) {
				top = current.top;
				// Narrowing by 6 lets a cluster that reaches slightly past the text still fit
				// inside a line's box.
				left = current.left + 6;

				bottom = current.bottom;
				right = current.right - 6;

				searchBlocks: {
					Enumeration<Block> allDx = blocks.elements();

					while (allDx.hasMoreElements()) {
						Block line = allDx.nextElement();
						if (line.type == 1) {
							if (left >= line.left && right <= line.right) {
								if (top >= line.top && bottom <= line.bottom) {
									Enumeration<Object> lineDx = line.children.elements();
									while (lineDx.hasMoreElements()) {
										Line mark = (Line) lineDx.nextElement();
										if (left >= mark.left
												&& right <= mark.right) {
											if (top >= (mark.baseline - 6)
													&& bottom <= (mark.bottom + 6)) {
												mark.markWrap(current);
											}
										}
									}
									break searchBlocks;
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Coalesce adjacent words which originate from PDFs with excessive segmentation
	 */
	private void mergeAdjacentSegments() {
		// perform multiple passes over data
		Line currentLine = firstBlock;
		// Joins neighbouring words of each line whose gap, baseline difference and advance
		// difference all stay within a seventh of the first word's advance, and swaps such pairs
		// when stored out of left-to-right order. Up to 20 passes per line repeat while a swap
		// happened; a join alone doesn't request another pass. e.g. advance 14 allows differences
		// of 2, and an advance below 7 only joins touching words.
		while (currentLine != null) {

			boolean nochange = false;
			int identitylimit = 20;

			while ((!nochange) && (identitylimit > 0)) {
				nochange = true;
				identitylimit--;

				Word currentWord = currentLine.firstWord;
				// Every line opened by addCharBox receives a word at once, so firstWord is set
				// here.
				while (currentWord.next != null) {
					Word nextWord = currentWord.next;

					// ensure neighboring words have similar vertical positions, small gap
					// and similar character advance
					int threshold = currentWord.advance / 7;
					if (nextWord.left - currentWord.right > threshold) {
						currentWord = nextWord;
						continue;
					}
					int distance1 = Math.abs(currentWord.baseline
							- nextWord.baseline);
					int distance2 = Math.abs(currentWord.advance
							- nextWord.advance);

					if (distance1 > threshold || distance2 > threshold) {
						currentWord = nextWord;
						continue;
					}

					// A join appends the next word's glyph chain and takes its right edge; the
					// line's lastWord moves when the absorbed word was the last one.
					if (nextWord.left >= currentWord.left) {
						// combine words
						currentWord.right = nextWord.right;
						currentWord.top = Math.min(currentWord.top, nextWord.top);
						currentWord.bottom = Math.max(currentWord.bottom,
								nextWord.bottom);

						currentWord.lastGlyph.next = nextWord.firstGlyph;
						nextWord.firstGlyph.previous = currentWord.lastGlyph;
						currentWord.lastGlyph = nextWord.lastGlyph;
						currentWord.next = nextWord.next;
						if (currentWord.next != null)
							currentWord.next.previous = currentWord;
						else
							currentLine.lastWord = currentWord;
					} else {
						// swap words which are out of order
						if (currentWord.previous != null)
							currentWord.previous.next = nextWord;
						else
							currentLine.firstWord = nextWord;

						// The swap relinks both words and their neighbours; currentWord then sits
						// after nextWord, so the scan carries on past the pair.
						currentWord.next = nextWord.next;
						if (currentWord.next != null)
							currentWord.next.previous = currentWord;
						else
							currentLine.lastWord = currentWord;

						nextWord.previous = currentWord.previous;
						nextWord.next = currentWord;
						currentWord.previous = nextWord;
						nochange = false;
					}
				}
			}
			currentLine = currentLine.previousLine;
		}
	}

	/**
	 * Lay out the blocks for reflowed display and return the extent used
	 */
	public int layoutReflow(int viewWidth, int viewHeight, int margin, int scale, int baseScale,
			int maxFontSize, int flags) {
		// Lays out the sorted blocks for reflowed display: horizontal text blocks (order 0,
		// direction up to 45 or from 315) and vertical ones (order 1, direction 90) are rewrapped
		// to the view width, graphic and region blocks are scaled to fit, and other blocks are
		// skipped. Each placed block adds a Column to layoutRuns and gets scaled bounds, and each
		// placed glyph its scaled box. Returns the total height used, or the total width when
		// flags bit 0x10000 is set.
		int[] state = new int[6];
		int width = viewWidth - margin * 2;
		int height = viewHeight - margin * 2;
		// Starting x past the right edge makes the space left on the current line negative, so
		// nothing can join a line before one is opened.
		int x = margin + width + 1;
		// e.g. scale 200 gives a paragraph gap of 20.
		int paragraphGap = scale / 10;
		layoutRuns = new Vector<Column>(50, 25);
		boolean measureGaps = true;
		// Bit 0x10000 sends overflow to a new column one viewWidth to the right, bit 2 sends it
		// one viewHeight down; with neither, text keeps running downward.
		boolean pageColumns = (0x10000 & flags) == 65536;
		boolean pageRows = (flags & 2) == 2;
		state[3] = 1;
		state[0] = 1;

		Enumeration<Block> iter = blocks.elements();
		int top = margin;
		int left = margin;
		int y = margin;
		int baseline = 0;
		Block previous = null;

		while (iter.hasMoreElements()) {
			Block block = iter.nextElement();
			boolean horizontal = !(block.direction > 45 && block.direction < 315 || block.order != 0);
			boolean vertical = block.direction == 90 && block.order == 1;
			int columnX;

			if (block.type == 1 && (horizontal || vertical)) {
				TextRun lastStyle = null;
				int fontSize = 0;
				int scaledSize = 0;
				int gap = 0;
				FontKey key = null;

				// first pass: split the block into runs of scaled glyphs
				Vector<LineRun> lineRuns = new Vector<LineRun>(20);
				Enumeration<Object> lineIter = block.children.elements();
				LineRun openRun = null;
				while (lineIter.hasMoreElements()) {
					boolean hyphenated = false;
					Word word = ((Line) lineIter.nextElement()).firstWord;
					while (word != null) {
						boolean lastWord = word.next == null;
						if (openRun == null) {
							openRun = new LineRun();
							lineRuns.addElement(openRun);
							openRun.maxScale = fontSize;
							openRun.indent = 0;
						}
						Glyph glyph = word.firstGlyph;
						int cjkCount = 0;
						for (; glyph != null; glyph = glyph.next) {
							// drop hyphens at the end of a line
							if (glyph.next == null && glyph.character == '-' && lastWord
									&& (glyph.previous != null || word.previous != null) && !indicScript) {
								// A trailing hyphen on a line's last word is flagged 0x40 and left
								// out of the reflow, unless it is the line's only glyph or the
								// page uses Indic script; selection methods skip flagged glyphs in
								// scaled mode.
								glyph.flags |= 0x40;
								hyphenated = true;
							} else {
								WordSlot slot = new WordSlot();
								openRun.slots.addElement(slot);
								slot.glyph = glyph;
								if (glyph.character >= cjkStart && glyph.character <= cjkEnd) {
									cjkCount++;
								}
								// The reflow font is rebuilt only when the glyph's textStyle object
								// changes.
								if (lastStyle == null || glyph.font.textStyle != lastStyle.textStyle) {
									lastStyle = glyph.font;
									BaseFont font = lastStyle.textStyle.font;
									// measureGaps holds for fonts with a glyph map or of type 5;
									// for other fonts the gap from the last font change is reused.
									boolean trueType = font.getType() == 5;
									measureGaps = font.charCodeToGlyph != null || trueType;
									// The scaled size comes from the style index; e.g. index 12,
									// scale 200 and baseScale 100 give 24, and a maxFontSize of 40
									// caps the drawn size at 20.
									scaledSize = Math.max(lastStyle.textStyle.index * scale / baseScale, 1);
									fontSize = Math.min(scaledSize, maxFontSize / 2);
									int color = 0xffffff & glyph.font.getColor();
									// Text whose low 24 bits equal 16777215 gets -16777216 when
									// darkBackground is set or the block background has the same
									// low bits.
									if (color == 16777215 && (darkBackground || (0xffffff & block.backgroundColor) == 16777215)) {
										color = -16777216;
									}
									// padding[0] and padding[3] act as horizontal and vertical
									// scale, and a type 5 font with a negative vertical scale is
									// drawn flipped. Non-positive scales, or padding[1] or
									// padding[2] larger in size than them, fall back to 100 for
									// both.
									int scaleX = lastStyle.textStyle.padding[0];
									int scaleY = lastStyle.textStyle.padding[3];
									int flip;
									if (trueType && scaleY < 0) {
										flip = -1;
										scaleY = -scaleY;
									} else {
										flip = 1;
									}
									if (scaleX > 0 && scaleY > 0) {
										if ((lastStyle.textStyle.padding[1] != 0 || lastStyle.textStyle.padding[2] != 0)
												&& (Math.abs(lastStyle.textStyle.padding[1]) > scaleY
														|| Math.abs(lastStyle.textStyle.padding[2]) > scaleX)) {
											scaleY = 100;
											scaleX = 100;
										}
									} else {
										scaleY = 100;
										scaleX = 100;
									}
									// Font keys are shared through the renderer's cache under
									// their hash, so equal styles reuse one FontKey.
									int hash = FontKey.computeKeyHash(fontSize, color, true, false, 0, 0.0F, scaleX, 0, 0,
											flip * scaleY, 0, font);
									key = pdfRender.getPageView(hash);
									if (key == null) {
										key = new FontKey(fontSize, color, true, false, 0, 0.0F, scaleX, 0, 0,
												flip * scaleY, 0, font, hash);
										pdfRender.addPageView(hash, key);
									}
									gap = fontSize / 3;
									if (fontSize > openRun.maxScale) {
										openRun.maxScale = fontSize;
									}
								}
								slot.fontKey = key;
								slot.scale = fontSize;
								if (!horizontal && !vertical) {
									if (block.direction >= 135 && block.direction <= 225) {
										slot.width = glyph.right - glyph.left;
									} else {
										slot.width = glyph.bottom - glyph.top;
									}
								} else {
									slot.width = glyph.right - glyph.left;
								}
								// Widths shrink with the size cap; e.g. a glyph 10 wide at scale
								// 200, baseScale 100, scaledSize 24 and fontSize 20 gives 10 * 200
								// * 20 / 2400 = 16.
								slot.width = slot.width * scale * fontSize / (baseScale * scaledSize);
								openRun.width += slot.width;
							}
						}

						// measure the gap to the neighbouring word
						if (measureGaps) {
							// The gap after a word is its distance to the next word, or to the
							// previous one for a line's last word, or half the font size for a
							// lone word; it is scaled like glyph widths, capped at fontSize, and a
							// negative gap becomes fontSize / 3.
							int distance;
							if (word.next != null) {
								if (horizontal)
									distance = word.next.left - word.right;
								else if (vertical)
									distance = word.next.top - word.bottom;
								else if (block.direction >= 135 && block.direction <= 225)
									distance = word.left - word.next.right;
								else if (word.next.top >= word.bottom)
									distance = word.next.top - word.bottom;
								else
									distance = word.top - word.next.bottom;
							} else if (word.previous != null) {
								if (horizontal)
									distance = word.left - word.previous.right;
								else if (vertical)
									distance = word.top - word.previous.bottom;
								else if (block.direction >= 135 && block.direction <= 225)
									distance = word.previous.left - word.right;
								else if (word.top >= word.previous.bottom)
									distance = word.top - word.previous.bottom;
								else
									distance = word.previous.top - word.bottom;
							} else {
								distance = fontSize / 2;
							}
							gap = distance * scale * fontSize / (baseScale * scaledSize);
							if (gap > fontSize) {
								gap = fontSize;
							} else if (gap < 0) {
								gap = fontSize / 3;
							}
						}
						// The gap becomes the run's indent, the space left after the run when it
						// is placed.
						openRun.indent = gap;
						openRun.cjkCount = cjkCount;
						word = word.next;
						if (word != null || !hyphenated) {
							openRun = null;
						}
					}
				}

				// second pass: place the runs into lines of the view
				TextRun output = null;
				// Columns get -1 under darkBackground, else the block's background.
				int bgColor = darkBackground ? -1 : block.backgroundColor;
				int type = block.type;
				Column column = new Column(bgColor, type);
				TextGroup group = null;
				int linkStart = 0;
				int count = lineRuns.size();
				LineRun pending = null;
				int index = 0;
				boolean inLink = false;
				FontKey currentKey = null;
				boolean firstLine = true;
				columnX = left;
				// Runs are placed in order; a split leaves its remainder in pending, which is
				// placed before the next stored run.
				while (index < count || pending != null) {
					LineRun lineRun;
					if (pending != null) {
						lineRun = pending;
						pending = null;
					} else {
						lineRun = lineRuns.elementAt(index);
						index++;
					}
					int lineHeight = lineRun.maxScale;
					int indent = lineRun.indent;
					boolean newLine = false;
					if (firstLine) {
						newLine = true;
					}
					// A run starts a new line when it is the block's first or doesn't fit the
					// space left, width - (x - columnX). It is split when wider than a whole line,
					// or, when it holds CJK and its first glyph fits, split to fill the current
					// line instead of moving down.
					if (firstLine && lineRun.width > width || lineRun.width > width - (x - columnX)) {
						newLine = true;
						boolean split = lineRun.width > width;
						if (!firstLine && lineRun.cjkCount > 0
								&& lineRun.slots.elementAt(0).width < width - (x - columnX)) {
							split = true;
							newLine = false;
						}
						if (split) {
							// move the glyphs which don't fit into a pending run
							int size1 = lineRun.slots.size();
							int pos = 0;
							int cjk = 0;
							int lastCjk = -1;
							int used;
							if (newLine) {
								used = 0;
							} else {
								cjk = 0;
								pos = 0;
								used = x - columnX;
							}
							// At least one slot always stays, so a glyph wider than the line still
							// makes progress; e.g. slots 30 wide in a 100-wide line with 20 used
							// keep two (20 + 30 + 30 = 80; the third would reach 110).
							for (; pos < size1; pos++) {
								WordSlot slot = lineRun.slots.elementAt(pos);
								if (slot.width + used > width && pos > 0) {
									break;
								}
								if (slot.glyph.character >= cjkStart) {
									cjk++;
									lastCjk = pos;
								}
								used = slot.width + used;
							}
							// When non-CJK glyphs follow the last CJK glyph before the break, the
							// break moves back to just after that CJK glyph, taking a following
							// '.' along; a last CJK glyph at position 0 doesn't move it.
							if (lastCjk < pos - 1 && pos < size1 && lastCjk > 0) {
								pos = lastCjk + 1;
								if (lineRun.slots.elementAt(pos).glyph.character == '.') {
									pos++;
								}
							}
							pending = new LineRun();
							pending.slots = new Vector<WordSlot>(size1 - pos);
							pending.maxScale = lineRun.maxScale;
							pending.indent = lineRun.indent;
							pending.width = 0;
							// The remainder keeps the run's height and indent, and its CJK count
							// drops by the CJK glyphs kept on this line.
							pending.cjkCount = lineRun.cjkCount - cjk;
							for (int ii = pos; ii < size1; ii++) {
								WordSlot slot = lineRun.slots.elementAt(ii);
								pending.slots.addElement(slot);
								pending.width = slot.width + pending.width;
							}
							lineRun.slots.setSize(pos);
						}
					}
					int savedX;
					if (newLine) {
						// Closing a line flushes the open TextRun into the group; an open link is
						// underlined up to x here and resumes at the new line's left edge.
						if (output != null) {
							output.extendBounds(x, y);
							if (group == null) {
								group = new TextGroup();
							}
							group.addRun(output);
							if (inLink) {
								group.addUnderline(linkStart, x, baseline);
								linkStart = columnX;
							}
							column.addGroup(group);
							group = null;
							output = null;
						}
						if (firstLine) {
							// A block's first line adds paragraphGap unless it starts at the top
							// of the page or row.
							y = y != top ? y + paragraphGap : y;
							firstLine = false;
						}
						// Lines advance by 135% of the run's largest size; e.g. size 20 gives 27,
						// with the baseline 5 above the new y.
						int lineAdvance = lineHeight * 135 / 100;
						y += lineAdvance;
						// Overflow past the view height moves to the next column or row only under
						// the matching flag; otherwise y keeps growing.
						if (y > height + top) {
							if (pageColumns) {
								columnX += viewWidth;
								y = top + lineAdvance;
							} else if (pageRows) {
								top += viewHeight;
								y = lineAdvance + top;
							}
						}
						baseline = y - lineHeight / 4;
						savedX = columnX;
					} else {
						// Continuing a line: glyphs are placed from the current x, and columnX is
						// restored after the run.
						savedX = columnX;
						columnX = x;
					}
					int size1 = lineRun.slots.size();
					int penX = columnX;
					for (int ii = 0; ii < size1; ii++) {
						WordSlot slot = lineRun.slots.elementAt(ii);
						Glyph glyph = slot.glyph;
						// A new TextRun starts at each font key change; its bounds begin as a box
						// one line height wide and are widened by extendBounds when it is closed.
						if (output == null || slot.fontKey != currentKey) {
							if (output != null) {
								output.extendBounds(penX, y);
								if (group == null) {
									group = new TextGroup();
								}
								group.addRun(output);
							}
							currentKey = slot.fontKey;
							Rect2 bounds = new Rect2(penX, y - (lineHeight + 2), lineHeight, lineHeight + 4);
							output = new TextRun(bounds, currentKey);
						}
						// Glyph flag 1 opens a link underline at the pen position; flag 0x20
						// closes it at the pen position after the glyph.
						if (!inLink && (glyph.flags & 1) != 0) {
							linkStart = penX;
							inLink = true;
						}
						// Scaled glyph boxes reach three quarters of the line height above the
						// baseline and one quarter below.
						glyph.scaledTop = baseline - lineHeight * 3 / 4;
						glyph.scaledBottom = lineHeight / 4 + baseline;
						char ch = glyph.character;
						boolean placed = false;
						// Combining marks (U+00B4, U+02B0 to U+0362 and the listed Devanagari
						// signs) keep their source offset from the following glyph when that glyph
						// lies to their left, or for Indic text from the preceding glyph when they
						// overlap it, and don't advance the pen.
						if (ch >= '\u00b4') {
							// combining marks are placed relative to their base character
							boolean combining;
							if (ch == '\u00b4') {
								combining = true;
							} else if (ch >= '\u02b0' && ch <= '\u0362') {
								combining = true;
							} else if (ch >= '\u0901' && ch <= '\u0963') {
								combining = (ch >= '\u0901' && ch <= '\u0903') || ch == '\u093c'
										|| (ch >= '\u0941' && ch <= '\u0948') || ch == '\u094d'
										|| (ch >= '\u0951' && ch <= '\u0954') || (ch >= '\u0962' && ch <= '\u0963');
							} else {
								combining = false;
							}
							if (combining) {
								if (ii < size1 - 1) {
									Glyph following = lineRun.slots.elementAt(ii + 1).glyph;
									if (following.left < glyph.left) {
										// e.g. a mark at left 105 before a base glyph at left 100,
										// with the pen at 300, is drawn at 305.
										int pos = glyph.left + penX - following.left;
										glyph.scaledLeft = pos;
										glyph.scaledRight = slot.width + pos;
										output.addGlyph(glyph.character, glyph.altCharacter, pos, baseline);
										placed = true;
									}
								}
								if (!placed & indicScript && ii > 0) {
									Glyph preceding = lineRun.slots.elementAt(ii - 1).glyph;
									if (preceding.right > glyph.left) {
										int pos = glyph.left + penX - preceding.right;
										glyph.scaledLeft = pos;
										glyph.scaledRight = slot.width + pos;
										output.addGlyph(glyph.character, glyph.altCharacter, pos, baseline);
										placed = true;
									}
								}
							}
						}
						if (!placed) {
							glyph.scaledLeft = penX;
							glyph.scaledRight = slot.width + penX;
							output.addGlyph(glyph.character, glyph.altCharacter, penX, baseline);
							penX += slot.width;
						}
						if ((glyph.flags & 0x20) != 0) {
							if (group == null) {
								group = new TextGroup();
							}
							group.addUnderline(linkStart, penX, baseline);
							inLink = false;
						}
					}
					columnX = savedX;
					// The next run continues after this one plus its indent.
					x = penX + indent;
				}
				if (output != null) {
					output.extendBounds(x, y);
					if (group == null) {
						group = new TextGroup();
					}
					group.addRun(output);
					column.addGroup(group);
				}
				// The column's bounds, gathered from its groups, become the block's scaled bounds
				// for hit tests.
				block.scaledLeft = column.left;
				block.scaledTop = column.top;
				block.scaledRight = column.right;
				block.scaledBottom = column.bottom;
				layoutRuns.addElement(column);
				left = columnX;
			} else if (block.type == 2 && !skipVectorBlocks || block.type == 3) {
				// A graphic block starting within one unit below a previous graphic block of the
				// same left and right edges is treated as its continuation and gets no paragraph
				// gap.
				boolean separate = previous != null && previous.type == 2 && previous.left == block.left
						&& previous.right == block.right && block.top <= previous.bottom
						&& block.top >= previous.bottom - 1 ? false : true;
				int blockWidth = block.right - block.left;
				int blockHeight = block.bottom - block.top;
				int fitWidth;

				// scale graphic down to fit the view
				if (blockWidth <= width && blockHeight <= height) {
					// Oversized graphics shrink by the tighter ratio; e.g. 800 by 400 in a 600 by
					// 900 area takes the width ratio and becomes 600 by 300.
					fitWidth = blockWidth;
				} else if ((float) blockWidth / width > (float) blockHeight / height) {
					blockHeight = blockHeight * width / blockWidth;
					fitWidth = width;
				} else {
					fitWidth = blockWidth * height / blockHeight;
					blockHeight = height;
				}
				if (separate && y != top) {
					y += paragraphGap;
				}
				int savedTop;
				// A graphic that doesn't fit moves one viewWidth right at the column's top under
				// pageColumns, one viewHeight down under pageRows, and otherwise is placed at y
				// anyway.
				if (y + blockHeight > height + top) {
					if (pageColumns) {
						savedTop = top;
						left += viewWidth;
					} else if (pageRows) {
						top += viewHeight;
						savedTop = top;
					} else {
						savedTop = top;
						top = y;
					}
				} else {
					savedTop = top;
					top = y;
				}
				Column column = new Column(block.backgroundColor, block.type);
				int offsetX = (width - fitWidth) / 2;
				column.left = left;
				column.top = top;
				column.right = left + width;
				column.bottom = column.top + blockHeight;
				// Page coordinates map to the view as x * scaleNumerator / scaleDenominator +
				// translateX (likewise for y), centred by offsetX; e.g. left 100, width 800 fitted
				// to 600 in a column at 20 give translateX -55, so x 100 maps to 20. getLinkRects
				// reuses this mapping.
				column.scaleNumerator = fitWidth;
				column.scaleDenominator = blockWidth;
				int shift = -(block.left * fitWidth / blockWidth);
				column.translateX = offsetX + column.left + shift;
				column.translateY = -(block.top * fitWidth / blockWidth) + column.top;
				block.scaledLeft = column.left;
				block.scaledTop = column.top;
				block.scaledRight = column.right;
				block.scaledBottom = column.bottom;
				layoutRuns.addElement(column);
				Enumeration<Object> items = block.children.elements();
				while (items.hasMoreElements()) {
					Object item = items.nextElement();
					if (item instanceof Line) {
						column.addLine((Line) item);
						continue;
					}
					if (item instanceof Cluster) {
						column.addCluster((Cluster) item);
						continue;
					}
					if (item instanceof Segment) {
						column.addSegment((Segment) item);
					}
				}
				// The graphic's bottom becomes the new y, and top returns to its saved value.
				y = blockHeight + top;
				columnX = x;
				top = savedTop;
			} else {
				columnX = x;
			}
			x = columnX;
			previous = block;
		}
		return pageColumns ? left + width + margin : y + margin;
	}

	/**
	 * Find the block at a specific co-ordinates
	 */
	public Block findBlockAt(Point point, boolean translate) {

		// Returns the first text, graphic or region block strictly containing the point, in scaled
		// view coordinates when translate is set and page coordinates otherwise; null when none
		// does.
		Block result = null;
		Enumeration<Block> iter = blocks.elements();
		while (iter.hasMoreElements()) {
			Block current = iter.nextElement();
			if (current.type == 1 || current.type == 2
					|| current.type == 3) {
				if (translate) {
					if (point.x > current.scaledLeft
							&& point.y > current.scaledTop) {
						if (point.x < current.scaledRight
								&& point.y < current.scaledBottom) {
							result = current;
							break;
						}
					}
				} else {
					if (point.x > current.left && point.y > current.top) {
						if (point.x < current.right && point.y < current.bottom) {
							result = current;
							break;
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * Convert coordinates to glyph index range
	 */
	public Span findSelectionRange(Point v1, Point v2, boolean initial, boolean translate,
			boolean validate, boolean fixup) {
		// Maps two points to an inclusive glyph index span, renumbering every glyph the way
		// buildCharCache does, one slot per glyph plus one per word. With initial set the span
		// covers the page's first to last glyph; otherwise the start is the glyph whose centre is
		// nearest v1 and the end the glyph nearest (v2.x, line). Returns null when nothing is
		// found or the span would run backwards.
		Glyph curkey = null;
		Glyph markkey = null;
		int line = 0;

		int count = 0;

		Line markline = null;
		Line curline = null;

		double diff1 = Double.MAX_VALUE;
		double diff2 = Double.MAX_VALUE;

		int xdx1 = 0;
		int xdx2 = 0;

		int ydx1 = 0;
		int ydx2 = 0;

		int dir1 = 0;
		int dir2 = 0;

		// Under validate the second point is moved to the first point's height, so the end glyph
		// is sought on that row.
		if (validate)
			line = v1.y;
		else
			line = v2.y;

		Enumeration<Block> allDx = blocks.elements();
		while (allDx.hasMoreElements()) {
			Block block = allDx.nextElement();
			Enumeration<Object> wordDx = block.children.elements();
			while (wordDx.hasMoreElements()) {
				Object next = wordDx.nextElement();

				if (next instanceof Line) {
					Line current = (Line) next;
					Word word = current.firstWord;
					while (word != null) {
						Glyph key = word.firstGlyph;
						while (key != null) {
							key.index = count;

							int left = 0;
							int top = 0;
							int right = 0;
							int bottom = 0;

							boolean skip = false;
							if (translate) {
								// In scaled mode glyphs dropped from the reflow (flag 0x40) can't
								// be picked.
								skip = (key.flags & 0x40) != 0;
								left = key.scaledLeft;
								top = key.scaledTop;
								right = key.scaledRight;
								bottom = key.scaledBottom;
							} else {
								left = key.left;
								top = key.top;
								right = key.right;
								bottom = key.bottom;
							}

							if (!skip) {
								int middleX = (left + right) / 2;
								int middleY = (top + bottom) / 2;

								if (initial) {
									if (curkey == null) {
										curkey = key;
									} else {
										markkey = key;
									}

								} else {
									double dist = Math.sqrt((middleX - v1.x) * (middleX - v1.x)
											+ (middleY - v1.y) * (middleY - v1.y));

									if (dist < diff1) {
										xdx1 = v1.x - middleX;
										ydx1 = v1.y - middleY;

										// dir records the block order; reflowed text is laid out
										// horizontally, so scaled mode uses 0.
										dir1 = translate ? 0 : block.order;
										curkey = key;
										diff1 = dist;
										curline = current;
									}

									dist = Math.sqrt((middleX - v2.x) * (middleX - v2.x)
											+ (middleY - line) * (middleY - line));

									if (dist < diff2) {
										xdx2 = v2.x - middleX;
										ydx2 = line - middleY;

										dir2 = translate ? 0 : block.order;
										markkey = key;
										diff2 = dist;
										markline = current;
									}
								}
							}
							key = key.next;
							count++;
						}
						word = word.next;
						count++;
					}
				}
			}
		}

		Span returnVal = null;
		if (curkey != null && markkey != null) {
			int first = -1;
			int last = -1;
			boolean backward = false;

			// fixup widens both ends to whole runs of letters and digits, following glyph links
			// within the word.
			if (fixup) {
				// extend selection to whole words
				while (curkey.previous != null && Character.isLetterOrDigit(curkey.previous.character))
					curkey = curkey.previous;

				while (markkey.next != null && Character.isLetterOrDigit(markkey.next.character))
					markkey = markkey.next;

				first = curkey.index;
				last = markkey.index;

			} else if (curkey == markkey) {

				// in this case, user selects a character by mouse down + mouse up
				if ((xdx1 < 0 && xdx2 > 0) || (xdx1 > 0 && xdx2 < 0)) {
					first = curkey.index;
					last = markkey.index;
				}

			} else if (curkey.index < markkey.index) {
				first = curkey.index;
				last = markkey.index;

				// A start point right of (or below, in vertical text) its glyph's centre begins at
				// the next glyph, and an end point left of (or above) its centre ends one earlier,
				// never letting first pass last.
				if (dir1 == 0 && xdx1 > 0
						|| dir1 == 1 && ydx1 > 0) {
					if (first < last)
						first = first + 1;
				}

				if (dir2 == 0 && xdx2 < 0
						|| dir2 == 1 && ydx2 < 0)
					if (last > first)
						last = last - 1;

			} else {
				// Dragging backward swaps the roles of the two points in the same adjustments.
				backward = true;
				first = markkey.index;
				last = curkey.index;

				if (dir2 == 0 && xdx2 > 0
						|| dir2 == 1 && ydx2 > 0)
					if (first < last)
						first = first + 1;

				if (dir1 == 0 && xdx1 < 0
						|| dir1 == 1 && ydx1 < 0)
					if (last > first)
						last = last - 1;
			}

			// restrict selection to the line of the first point
			if (validate && markline != null && curline != null) {
				// Under validate a selection reaching another line is cut at the end (forward) or
				// start (backward) of the first point's line.
				if (markline != curline) {
					if (!backward) {
						last = curline.lastWord.lastGlyph.index;
					} else {
						first = curline.firstWord.firstGlyph.index;
					}
				}
			}

			if (first != -1 && last != -1) {
				if (first <= last) {
					returnVal = new Span(first, last);
				}
			}
		}

		return returnVal;
	}

	/**
	 * Extract text bounded by a search range
	 */
	public Annotation getTextInRange(Span range, boolean includeText, boolean translate) {

		// Collects the text and highlight boxes of an inclusive index span, counting offsets like
		// buildCharCache so they match Glyph.index. A glyph extends the current box unless a new
		// one starts: per line in page mode, when the stored baseline exceeds the glyph's by more
		// than 37, or in scaled mode when the glyph lies left of or above the previous one. flags
		// gets each box's baseline and sizes the block order.
		StringBuffer newText = new StringBuffer(100);
		Vector<Rect2> boxes = new Vector<Rect2>();
		Vector<Integer> flags = new Vector<Integer>();
		Vector<Integer> sizes = new Vector<Integer>();

		int offset = 0;

		int baseline = 0;
		int prevX = Integer.MIN_VALUE;
		int prevY = Integer.MIN_VALUE;

		Glyph textKey;

		Rect2 area = null;

		int left = 0;
		int right = 0;
		int top = 0;
		int bottom = 0;
		int value = 0;
		boolean skip = false;

		Enumeration<Block> allDx = blocks.elements();
		// The walk stops once offset passes range.end; the loops add one per glyph and one per
		// word, so each word break takes one index.
		while (allDx.hasMoreElements() && offset <= range.end) {
			Block current = allDx.nextElement();
			if (offset >= range.start) {
				if (includeText) {
					if (newText.length() > 0)
						newText.append('\n');
				}
			}

			Enumeration<Object> wordDx = current.children.elements();
			area = null;
			int count = 0;
			while (wordDx.hasMoreElements() && offset <= range.end) {
				Object next = wordDx.nextElement();
				if (next instanceof Line) {
					Line line = (Line) next;
					Word newWord = line.firstWord;

					if (!translate) {
						baseline = line.baseline;
						area = null;
					}

					for (Word word = newWord; word != null && offset <= range.end; word = word.next, offset++) {
						for (textKey = word.firstGlyph; textKey != null && offset <= range.end; textKey = textKey.next, offset++) {
							if (offset >= range.start) {
								if (translate) {
									skip = (textKey.flags & 0x40) != 0;

									// enlarge bounding box slightly
									int delta = (textKey.scaledBottom - textKey.scaledTop) / 8;

									left = textKey.scaledLeft;
									top = textKey.scaledTop - delta;
									right = textKey.scaledRight;
									bottom = textKey.scaledBottom + delta;

								} else {
									skip = false;
									left = textKey.left;
									top = textKey.top;
									right = textKey.right;
									bottom = textKey.bottom;
								}

								if (!skip) {

									// look back at existing
									// bounding to determine if
									// current glyph is on same
									// line or horizontally
									// reasonably close

									boolean stop = false;

									if (!translate) {
										int delta = baseline - textKey.baseline;
										if (delta > 37) {
											baseline = textKey.baseline;
											stop = true;
										}
									}

									if (area == null
											|| stop
											|| (translate && (left < prevX || top < prevY))) {
										area = new Rect2(left, top, right - left, bottom - top);
										boxes.add(area);

										if (translate) {
											baseline = top
													+ (((bottom - top) * 3) / 4);
										}

										flags.add(new Integer(baseline));
										sizes.add(new Integer(current.order));

									} else {
										// Extending a box unions its vertical extent and stretches
										// its width to this glyph's right edge.
										value = Math.min(area.y, top);
										int delta = Math.max(area.y + area.height, bottom) - value;

										area.y = value;
										area.height = delta;
										area.width = right - area.x;
									}

									if (includeText) {
										if (count != 0)
											newText.append(' ');
										newText.append(textKey.character);

										// A space is written before the glyph that follows a
										// word's last glyph; blocks are separated by newlines.
										count = textKey == word.lastGlyph ? 1 : 0;
									}

								} else {
									// Skipped glyphs leave prevX and prevY at the last visible
									// glyph, so they can't trigger a new box.
									left = prevX;
									top = prevY;
								}
							} else {
								left = prevX;
								top = prevY;
							}
							prevX = left;
							prevY = top;
						}
					}
				}
			}
		}

		Annotation returnVal;
		if (boxes.size() <= 0) {
			returnVal = new Annotation();
		} else {
			returnVal = new Annotation(boxes, flags, sizes, newText.toString(), 1);
		}
		return returnVal;
	}

	/**
	 * Find the largest graphic block overlapped by the selection rectangle
	 */
	public Annotation findLargestBlockIn(Vector<Rect2> bounds, boolean translate) {

		// Returns the bounds of the graphic (type 2) block with the largest overlap with the first
		// rectangle, in scaled or page coordinates, or an empty Annotation when no overlap area is
		// positive.
		int seed = 0;
		Rect2 region;
		Rect2 area = bounds.firstElement();
		Block candidate = null;

		Enumeration<Block> allDx = blocks.elements();
		while (allDx.hasMoreElements()) {
			Block current = allDx.nextElement();
			if (current.type == 2) {
				region = new Rect2(current.left, current.top,
						current.right - current.left, current.bottom
								- current.top);
				region.intersect(area);

				int value = region.width * region.height;
				if (value > seed) {
					candidate = current;
					seed = value;
				}
			}
		}

		// return bounding box of largest block detected from within range

		Annotation returnVal;
		if (candidate != null) {
			Vector<Rect2> regions = new Vector<Rect2>();
			if (translate) {
				regions.add(new Rect2(candidate.scaledLeft,
						candidate.scaledTop, candidate.scaledRight - candidate.scaledLeft,
						candidate.scaledBottom - candidate.scaledTop));
			} else {
				regions.add(new Rect2(candidate.left, candidate.top, candidate.right - candidate.left,
								candidate.bottom - candidate.top));
			}
			returnVal = new Annotation(regions, 1);
		} else {
			returnVal = new Annotation();
		}
		return returnVal;
	}

	/**
	 * Extract text bounded by a list of bounding rectangles
	 */
	public Annotation getTextInRects(Vector<Rect2> rects, boolean includeText, boolean translate) {

		// Collects the text and boxes of glyphs whose centre falls inside any of the rectangles;
		// boxes use scaled coordinates when translate is set. The selection is one contiguous run:
		// the first glyph outside all rectangles after a match ends the scan. Boxes, baselines and
		// spacing follow the same rules as getTextInRange.
		int max = rects.size();

		StringBuffer newText = new StringBuffer(100);
		Vector<Rect2> boxes = new Vector<Rect2>();
		Vector<Integer> flags = new Vector<Integer>();
		Vector<Integer> sizes = new Vector<Integer>();

		Glyph textKey;
		boolean finished = false;

		int baseline = 0;
		int prevX = Integer.MIN_VALUE;
		int prevY = Integer.MIN_VALUE;
		int count = 0;

		Rect2 area = null;

		int left = 0;
		int right = 0;
		int top = 0;
		int bottom = 0;
		int value = 0;
		boolean skip = false;

		Enumeration<Block> allDx = blocks.elements();
		while (allDx.hasMoreElements() && !finished) {
			Block current = allDx.nextElement();
			if (includeText) {
				if (newText.length() > 0)
					newText.append('\n');
			}

			Enumeration<Object> wordDx = current.children.elements();
			area = null;
			while (wordDx.hasMoreElements() && !finished) {
				Object next = wordDx.nextElement();
				if (next instanceof Line) {
					Line line = (Line) next;
					Word newWord = line.firstWord;

					if (!translate) {
						baseline = line.baseline;
						area = null;
					}

					for (Word word = newWord; word != null && !finished; word = word.next) {
						for (textKey = word.firstGlyph; textKey != null && !finished; textKey = textKey.next) {
							int xdx = (textKey.left + textKey.right) / 2;
							int ydx = (textKey.top + textKey.bottom) / 2;

							boolean inside = false;
							for (int pos = 0; pos < max; pos++) {
								// Containment is tested on the page-coordinate centre even in
								// scaled mode, so the rectangles must be in page coordinates.
								if (rects.elementAt(pos).contains(xdx, ydx)) {
									inside = true;
									break;
								}
							}

							if (inside) {
								if (translate) {
									skip = (textKey.flags & 0x40) != 0;

									// enlarge bounding box slightly
									int delta = (textKey.scaledBottom - textKey.scaledTop) / 8;

									left = textKey.scaledLeft;
									top = textKey.scaledTop - delta;
									right = textKey.scaledRight;
									bottom = textKey.scaledBottom + delta;

								} else {
									skip = false;
									left = textKey.left;
									top = textKey.top;
									right = textKey.right;
									bottom = textKey.bottom;
								}

								if (!skip) {
									// look back at existing
									// bounding to determine if
									// current glyph is on same
									// line or horizontally
									// reasonably close

									boolean stop = false;

									if (!translate) {
										int delta = baseline - textKey.baseline;
										if (delta > 37) {
											baseline = textKey.baseline;
											stop = true;
										}
									}

									if (area == null
											|| stop
											|| (translate && (left < prevX || top < prevY))) {
										area = new Rect2(left, top, right - left,
												bottom - top);
										boxes.add(area);

										if (translate) {
											baseline = top + (((bottom - top) * 3) / 4);
										}

										flags.add(new Integer(baseline));
										sizes.add(new Integer(current.order));

									} else {
										value = Math.min(area.y, top);
										int delta = Math.max(area.y + area.height,
												bottom)
												- value;

										area.y = value;
										area.height = delta;
										area.width = right - area.x;
									}

									if (includeText) {
										if (count != 0)
											newText.append(' ');
										newText.append(textKey.character);

										count = textKey == word.lastGlyph ? 1 : 0;
									}

								} else {
									left = prevX;
									top = prevY;
								}

							} else if (boxes.size() > 0) {
								// stop at the first glyph outside the rectangles after a match
								left = prevX;
								top = prevY;
								finished = true;

							} else {
								left = prevX;
								top = prevY;
							}
							prevX = left;
							prevY = top;
						}
					}
				}
			}
		}

		Annotation returnVal;
		if (boxes.size() <= 0) {
			returnVal = new Annotation();
		} else {
			returnVal = new Annotation(boxes, flags, sizes, newText
					.toString(), 1);
		}
		return returnVal;
	}

	/**
	 * Return text coordinate nearest input coordinates
	 */
	public Point2 getCharPositionAt(int x, int y) {

		// Returns the scaled top-left corner of the glyph nearest a page point, or (0, 0) when
		// none is found. The char cache is built first because findCharIndexAt reads Glyph.index,
		// which building assigns.
		Span match = null;
		Vector<Glyph> keys = getCharCache();

		match = findCharIndexAt(x, y);

		Point2 returnVal;
		if (match != null) {
			Vector<Rect2> areas = getRects(keys, match.start, match.end, true);
			Rect2 area = areas.elementAt(0);

			returnVal = new Point2(area.x, area.y);
		} else {
			returnVal = new Point2(0, 0);
		}
		return returnVal;
	}

	/**
	 * Return text coordinates based on input range
	 */
	public Point2 getRangePosition(Span match, boolean translate) {

		// Returns the top-left of the span's first box, scaled when translate is set; the span
		// must cover at least one glyph, since the first box is read unconditionally.
		Vector<Glyph> keys = getCharCache();

		Point2 returnVal;
		Vector<Rect2> areas = getRects(keys, match.start, match.end, translate);
		Rect2 area = areas.elementAt(0);
		returnVal = new Point2(area.x, area.y);
		return returnVal;
	}

	/**
	 * Find character cell nearest to cursor location
	 */
	public Rect2 findNearestChar(Rect2 area) {

		// Finds the line nearest the bottom-left corner of area, summing per-axis distances to the
		// line's box (0 inside it), then the glyph on that line whose right edge and top are
		// nearest the point. Returns a rectangle of area's size placed at the glyph's scaled right
		// edge with its bottom on the glyph's scaled top, or null for a page without blocks or
		// lines.
		Glyph closest = null;
		int distance = 0;
		int sample = Integer.MAX_VALUE;

		if (blocks.size() == 0)
			return null;

		int x = area.x;
		int y = area.y + area.height;

		// locate the closest line
		Line bestLine = null;
		int result = Integer.MAX_VALUE;
		int value = 0;

		Enumeration<Block> allDx = blocks.elements();
		while (allDx.hasMoreElements()) {
			Block block = allDx.nextElement();
			Enumeration<Object> wordDx = block.children.elements();

			while (wordDx.hasMoreElements()) {
				Object next = wordDx.nextElement();

				if (next instanceof Line) {
					Line line = (Line) next;

					if (line.left <= x && x <= line.right) {
						value = 0;
					} else {
						value = Math.min(Math.abs(line.left - x), Math
								.abs(line.right - x));
					}

					if (line.top <= y && y <= line.bottom) {
						distance = 0;
					} else {
						distance = Math.min(
								Math.abs(line.top - y), Math
										.abs(line.bottom - y));
					}

					if ((value + distance) < result) {
						result = value + distance;
						bestLine = line;
					}
					// A distance of 0 can't be beaten, so the block's remaining lines are skipped;
					// later blocks are still scanned but can't replace it.
					if (result == 0)
						break;
				}
			}
		}

		if (bestLine == null)
			return null;

		// measure glyph differences from cursor
		Word word = bestLine.firstWord;

		while (word != null) {
			Glyph key = word.firstGlyph;
			while (key != null) {
				value = Math.abs(key.right - x);
				distance = Math.abs(key.top - y);

				if ((value + distance) < sample) {
					closest = key;
					sample = value + distance;
				}
				key = key.next;
			}
			word = word.next;
		}

		// return bounding box for glyph closest to x/y
		y = closest.scaledTop - area.height;
		x = closest.scaledRight;

		return new Rect2(x, y, area.width, area.height);
	}

	/**
	 * Prepare list of lines to use for highlight boxes
	 */
	public Vector<Annotation> getLinks(int pageNum, boolean translate) {
		// pageNum is passed on for the current-page check in getLinkRects.
		return getLinkRects(pageNum, translate);
	}

	/**
	 * Find characters rectangles whose string match the search text
	 */
	public Vector<Annotation> searchText(String searchFor, boolean caseSens,
			boolean whole, boolean translate) {

		// Finds every literal occurrence of searchFor in the page text, case-insensitive unless
		// caseSens is set and limited to whole words by \b anchors when whole is set, returning
		// one type 2 Annotation of boxes per match. Match offsets index the char cache directly
		// because the page text holds one character per cache slot.
		Vector<Annotation> results = new Vector<Annotation>();

		// Pattern.quote keeps regex characters in the search text literal.
		String regex = Pattern.quote(searchFor);
		if (whole)
			regex = "\\b" + regex + "\\b";
		Pattern pattern = Pattern.compile(regex, caseSens ? 0 : Pattern.CASE_INSENSITIVE);

		// The search text is matched literally, and match offsets index charCache directly.
		Matcher matcher = pattern.matcher(getPageText());

		// add all the substrings that match
		while (matcher.find()) {

			// add the annotation to the output vector
			Annotation annotation = new Annotation(getRects(getCharCache(), matcher.start(),
					matcher.end(), translate), 2);
			results.add(annotation);
		}

		return results;
	}

	/**
	 * Covers the cache slots [start, end) with one rectangle per visual line: null slots (word
	 * breaks) are passed over, and a rectangle runs from its first glyph to the last glyph still
	 * continuing the line. In scaled mode a glyph starting left of or above the previous one ends
	 * the line; in page mode a glyph wholly above or below it does, or one left of it whose centre
	 * lies below the previous bottom.
	 */
	public Vector<Rect2> getRects(Vector<Glyph> keys, int start, int end, boolean translate) {

		Vector<Rect2> areas = new Vector<Rect2>();

		Glyph firstKey, lastKey, thisKey;
		int ii = start;

		while (ii < end) {
			// skip past any padding between strings in cache
			firstKey = keys.elementAt(ii);
			while (firstKey == null && ii < end) {
				ii++;
				firstKey = keys.elementAt(ii);
			}

			lastKey = firstKey;
			boolean variation = false;

			// The glyph that ends a line isn't consumed; ii still points at it, so it opens the
			// next rectangle.
			while (!variation) {
				ii++;
				if (ii < end) {
					thisKey = keys.elementAt(ii);
					if (thisKey != null) {
						if (translate) {
							if (thisKey.scaledLeft < lastKey.scaledLeft)
								variation = true;

							else if (thisKey.scaledTop < lastKey.scaledTop)
								variation = true;

							else
								lastKey = thisKey;

						} else {
							// test case where line is split across two columns
							// test case where wrapped line overlaps with current line vertically
							if (thisKey.bottom < lastKey.top)
								variation = true;
							else if (thisKey.top > lastKey.bottom)
								variation = true;
							else if (thisKey.right < lastKey.left) {
								if ((thisKey.top + thisKey.bottom) / 2 > lastKey.bottom)
									variation = true;
							}

							if (!variation)
								lastKey = thisKey;
						}
					}

				} else
					variation = true;
			}

			if (firstKey != null && lastKey != null) {
				Rect2 area;
				// Rectangle height runs from the first glyph's top to the last glyph's bottom.
				if (translate)
					area = new Rect2(firstKey.scaledLeft, firstKey.scaledTop, lastKey.scaledRight - firstKey.scaledLeft,
							lastKey.scaledBottom - firstKey.scaledTop);
				else
					area = new Rect2(firstKey.left, firstKey.top, lastKey.right - firstKey.left, lastKey.bottom - firstKey.top);

				areas.addElement(area);
			}
		}
		return areas;
	}

	/**
	 * Mark an area as containing vector art
	 */
	public void addShape(BitmapWidget shape, int flags) {
		// Adds a vector shape. With non-zero flags it joins the open graphic group, a new type 2
		// block whenever flags differs from the current group, where all the group's shapes gather
		// in one Segment; the current text line and image cluster are closed. With flags 0 it
		// merges into the last ungrouped shape when it lies inside it or overlaps it by 0.5 to 1.5
		// times that shape's area, else it starts a new Segment.
		if (flags != 0) {
			if (flags != groupType) {
				currentGroup = new Block(shape.bounds.x, shape.bounds.y, shape.bounds.x + shape.bounds.width, shape.bounds.y
						+ shape.bounds.height, 0, -1, 2, 0, 0);
				addBlock(currentGroup);
				groupType = flags;
				currentBlock = null;
				graphicBox = null;
			}

			if (graphicBox == null) {
				graphicBox = new Segment(shape, 0);
				currentGroup.addSegment(graphicBox);
			}
			graphicBox.addRect(shape);

			currentGroup.left = Math.min(graphicBox.left, currentGroup.left);
			currentGroup.top = Math.min(graphicBox.top, currentGroup.top);
			currentGroup.right = Math.max(graphicBox.right, currentGroup.right);
			currentGroup.bottom = Math.max(graphicBox.bottom, currentGroup.bottom);

			// since another independent sequence involved, need to invalidate current lines

			currentBlock = null;
			currentImageBox = null;

		} else {
			groupType = 0;
			Segment item = null;
			boolean match = false;

			if (shapes.size() > 0) {
				item = shapes.lastElement();

				Rect2 object = shape.bounds;

				// two shapes match if one contains the other or they overlap by a similar area

				if (object.x >= item.left && object.y >= item.top
						&& object.x + object.width <= item.right
						&& object.y + object.height <= item.bottom) {
					match = true;

				} else if (object.x < item.right && object.y < item.bottom
						&& object.x + object.width > item.left
						&& object.y + object.height > item.top) {

					// calculate overlap in this case
					int left = Math.max(object.x, item.left);
					int top = Math.max(object.y, item.top);
					int right = Math.min(object.x + object.width, item.right);
					int bottom = Math.min(object.y + object.height, item.bottom);

					// e.g. against a last shape of area 1000, an overlap of 600 gives 0.6 and
					// merges, while 400 gives 0.4 and doesn't.
					int newArea = (bottom - top) * (right - left);
					// A last shape with zero area never matches by overlap.
					if (item.area > 0) {
						float ratio = (float) newArea / item.area;
						if (ratio > 0.5f && ratio < 1.5)
							match = true;
					}
				}
			}

			if (match) {
				Rect2 object1 = shape.bounds;

				item.rects.addElement(shape);
				item.left = Math.min(object1.x, item.left);
				item.top = Math.min(object1.y, item.top);
				item.right = Math.max(object1.x + object1.width, item.right);
				item.bottom = Math.max(object1.y + object1.height, item.bottom);

			} else {
				item = new Segment(shape, sequence++);
				shapes.addElement(item);
			}
		}
	}

	/**
	 * Add image to page, grouping thin horizontal and vertical images into rules
	 */
	public void addImage(MaskedPath item, int flags) {

		// Adds an image of layer 0; other layers are ignored. Grouped images (non-zero flags)
		// gather in one Cluster of the open group block, as shapes do in addShape. Ungrouped thin
		// images become rule clusters indexed in the grid by their exact row or column, and any
		// other image gets a cluster of its own.
		if (item.getLayerId() == 0) {
			if (flags != 0) {
				if (flags != groupType) {
					currentGroup = new Block(item.bounds.x, item.bounds.y, item.bounds.x + item.bounds.width, item.bounds.y
							+ item.bounds.height, 0, -1, 2, 0, 0);
					addBlock(currentGroup);
					groupType = flags;
					currentImageBox = null;
				}

				// All grouped images share one Cluster until the group changes.
				if (currentImageBox == null) {
					currentImageBox = new Cluster(item, false, false, 0);
					currentGroup.addCluster(currentImageBox);
				}
				currentImageBox.addMember(item);

				currentGroup.left = Math.min(currentImageBox.left, currentGroup.left);
				currentGroup.top = Math.min(currentImageBox.top, currentGroup.top);
				currentGroup.right = Math.max(currentImageBox.right, currentGroup.right);
				currentGroup.bottom = Math.max(currentImageBox.bottom, currentGroup.bottom);

				currentBlock = null;
				graphicBox = null;

			} else {
				groupType = 0;
				int width = item.bounds.width;
				// Zero or negative sizes count as 1, so the aspect ratios below never divide by
				// zero.
				if (width <= 0)
					width = 1;

				int height = item.bounds.height;
				if (height <= 0)
					height = 1;

				int xDelta = item.bounds.x;
				int yDelta = item.bounds.y;

				boolean horizontal = false;
				// Horizontal rule: under 30 high and at most 34 percent as high as wide; e.g. 100
				// by 20 gives 20 and qualifies, while 60 by 25 gives 41 and doesn't.
				if (height < blockGridSize && (height * 100 / width) <= 34)
					if (yDelta >= 0 && yDelta < pageHeight)
						horizontal = true;

				boolean vertical = false;
				if (width < blockGridSize && (width * 100 / height) <= 34)
					if (xDelta >= 0 && xDelta < pageWidth)
						vertical = true;

				if (horizontal) {
					if (grid.rows[yDelta] != null) {
						Cluster bestDx = grid.rows[yDelta].lastElement();

						// An image on the same row joins the row's last cluster when it lies
						// within 30 units of it horizontally; only that cluster's left and right
						// grow.
						if (bestDx.right + blockGridSize >= xDelta
								&& (bestDx.left - blockGridSize) < xDelta + width) {
							if (xDelta < bestDx.left)
								bestDx.left = xDelta;

							if (xDelta + width > bestDx.right)
								bestDx.right = xDelta + width;

							bestDx.members.addElement(item);

						} else {
							Cluster temp = new Cluster(item, horizontal, vertical, sequence++);
							images.addElement(temp);
							grid.rows[yDelta].addElement(temp);
						}

					} else {
						Cluster temp = new Cluster(item, horizontal, vertical, sequence++);
						images.addElement(temp);

						grid.rows[yDelta] = new Vector<Cluster>(5, 5);
						grid.rows[yDelta].addElement(temp);
					}

				} else if (vertical) {
					if (grid.columns[xDelta] != null) {
						Cluster bestDx = grid.columns[xDelta].lastElement();

						// Vertical rules do the same by exact column, growing top and bottom.
						if (bestDx.bottom + blockGridSize >= yDelta
								&& (bestDx.top - blockGridSize) < yDelta + height) {
							if (yDelta < bestDx.top)
								bestDx.top = yDelta;

							if (yDelta + height > bestDx.bottom)
								bestDx.bottom = yDelta + height;

							bestDx.members.addElement(item);

						} else {
							Cluster temp = new Cluster(item, horizontal, vertical, sequence++);
							images.addElement(temp);

							grid.columns[xDelta].addElement(temp);
						}

					} else {
						Cluster temp = new Cluster(item, horizontal, vertical, sequence++);
						images.addElement(temp);

						grid.columns[xDelta] = new Vector<Cluster>(5, 5);
						grid.columns[xDelta].addElement(temp);
					}
				} else {
					Cluster image = new Cluster(item, horizontal, vertical, sequence++);
					images.addElement(image);
				}
			}
		}
	}

	/**
	 * Add the glyphs of a text run to the page
	 */
	public void addTextRun(TextRun info, int flags) {
		// ignore runs repeated at nearly the same position
		if (lastRun != null && info.chars[0] == lastRun.chars[0]) {
			// A run repeating the previous run's first character at nearly the same place is
			// dropped: positions within max(height / 16, 4), e.g. 5 for height 80, and sizes
			// within 2. The last glyph then takes the repeat's font, so the later run's style
			// wins.
			int height = Math.max(lastRun.bounds.height / 16, 4);

			if (Math.abs(info.bounds.x - lastRun.bounds.x) <= height
					&& Math.abs(info.bounds.y - lastRun.bounds.y) <= height
					&& Math.abs(info.bounds.width - lastRun.bounds.width) <= 2
					&& Math.abs(info.bounds.height - lastRun.bounds.height) <= 2) {
				if (currentSegment != null && currentSegment.lastGlyph != null)
					currentSegment.lastGlyph.font = info;
				return;
			}
		}

		// Non-zero flags route the run into a graphic group block grown to the run's bounds, and
		// addLine then sends its lines there. Leaving a group clears currentBlock so the next
		// glyph opens a new page line.
		if (flags != 0) {
			if (flags != groupType) {
				currentGroup = new Block(info.bounds.x, info.bounds.y, info.bounds.x
						+ info.bounds.width, info.bounds.y + info.bounds.height, 0, -1,
						2, 0, 0);
				addBlock(currentGroup);
				groupType = flags;
				currentBlock = null;
			}

			// adjust boundaries of current group
			if (info.bounds.x < currentGroup.left)
				currentGroup.left = info.bounds.x;
			if (info.bounds.y < currentGroup.top)
				currentGroup.top = info.bounds.y;
			if (info.bounds.x + info.bounds.width > currentGroup.right)
				currentGroup.right = info.bounds.x + info.bounds.width;
			if (info.bounds.y + info.bounds.height > currentGroup.bottom)
				currentGroup.bottom = info.bounds.y + info.bounds.height;

			currentImageBox = null;
			graphicBox = null;

		} else if (groupType != 0) {
			groupType = 0;
			currentBlock = null;
		}

		lastRun = info;
		// add glyph to current page item
		char[] values = info.getText();
		char[] keys = info.getGlyphs();

		int fontSize = info.getFontSize();

		// Records whether any run of the page has style bits 0x30 clear.
		hasMarkedText |= ((info.textStyle.style & 0x30) == 0);
		// Only positions covered by both the text and glyph arrays are used.
		int limit = Math.min(values.length, keys.length);
		int[] glyphDx = info.getPositions();

		BaseFont font = info.textStyle.font;
		// vertical or positioned holds for any run with a font, so with defaultGlyph '\0' every
		// such run takes the measured path below.
		boolean vertical = font != null && font.isVertical();
		boolean positioned = font != null && !vertical;
		boolean internal = font != null && (font.getType() == 5);

		double fontScale = 0.0;
		// Type 5 fonts scale widths by the font matrix times the bounding box height, never below
		// 1.
		if (internal) {
			float[] matrix = font.getFontMatrix();
			float[] boundaries = font.getFontBBox();
			float top = boundaries[3] - boundaries[1];
			fontScale = Math.abs(matrix[0] * top);
			fontScale = Math.max(fontScale, 1.0f);
		}

		// Measured path: three passes compute each glyph's advance and gap, pick a word gap
		// threshold, then add glyph boxes with word breaks. It returns at the end, so the simpler
		// paths below only handle runs without a font or with a non-zero defaultGlyph.
		if ((vertical || positioned) && info.defaultGlyph == '\0') {
			int[] ddx = null;
			if (positioned)
				ddx = ((EncodedFont) font).getCharWidths();

			int fillTolerance = 0;

			// With a ToUnicode map the text characters drive the spacing analysis and every glyph
			// is added; without one, glyphs lacking an outline are left out and only break words.
			if (font.getToUnicode() != null) {
				fillTolerance = 1;
			}

			int[] widths = font.charCodeToGlyph;
			Path[] vectors = font.glyphPaths;

			// base tracks the end of the previous glyph, starting from the current word's right
			// edge so the first gap is measured from the preceding run.
			int base = 0;
			if (currentSegment != null)
				base = currentSegment.right;
			else
				base = glyphDx[0];

			// first pass: measure single character gaps
			int[] advances = new int[limit];
			int[] offsets = new int[limit];

			int wordThreshold = fontSize / 5;
			int visibleChars = 0;
			int doubleChars = 0;

			int dxThreshold = fontSize / 8;
			int narrow = 0;
			int wide = 0;

			for (int ii = 0; ii < limit; ii++) {
				int jj = ii * 2;
				char next = keys[ii];

				// Advances come from the font width table for codes below 256, in thousandths of
				// the font size; e.g. width 500 at size 12 gives (6000 + 999) / 1000 = 6, rounding
				// up. Otherwise they come from the next glyph's position or, for the last glyph,
				// the run's right edge.
				if (positioned && next < 256) {
					if (internal)
						advances[ii] = (int) ((ddx[next] * fontSize) / (1000.0 * fontScale));
					else
						advances[ii] = (ddx[next] * fontSize + 999) / 1000;

				} else if (ii < (limit - 1)) {
					advances[ii] = glyphDx[jj + 2] - glyphDx[jj];
				} else {
					advances[ii] = info.bounds.x + info.bounds.width - glyphDx[jj];
				}

				// offsets holds the gap between this glyph's position and the previous glyph's
				// end; it is negative when glyphs overlap.
				offsets[ii] = glyphDx[jj] - base;
				base = glyphDx[jj] + advances[ii];

				if (fillTolerance != 0) {
					char ch = values[ii];
					// Spaces, CJK characters and Devanagari-block characters are counted; the last
					// sets indicScript for the rest of the page.
					if (values[ii] == ' ') {
						visibleChars++;
					} else if (ch >= cjkStart && ch <= cjkEnd) {
						doubleChars++;
					} else if (values[ii] >= 0x0900 && values[ii] <= 0x097f)
						indicScript = true;
				}

				// narrow counts glyphs after the first that sit closer than fontSize / 8 to their
				// predecessor; wide keeps the largest gap.
				narrow += offsets[ii] < dxThreshold && ii > 0 ? 1 : 0;
				wide = offsets[ii] > wide ? offsets[ii] : wide;
			}

			// for Indic text, measure the glyphs with the font itself
			if (indicScript && !positioned && widths != null) {
				char[] glyphs = new char[limit];
				for (int ii = 0; ii < limit; ii++) {
					glyphs[ii] = (char) widths[keys[ii]];
				}

				float[] termDx = new float[limit];
				info.textStyle.font.layoutChars(glyphs, 0, limit, fontSize, termDx);

				for (int ii = 0; ii < limit; ii++)
					advances[ii] = (int) (0.5f + termDx[ii]);

				for (int ii = 1; ii < limit; ii++)
					offsets[ii] = glyphDx[ii * 2] - (glyphDx[(ii - 1) * 2] + advances[ii - 1]);
			}

			// second pass: adjust word threshold for runs with few spaces

			int average = limit;
			if (visibleChars > 0)
				average = limit / visibleChars;

			// With few spaces (8 or more characters per space) and tight spacing, the word
			// threshold drops from a fifth to a seventh of the font size; e.g. size 35 goes from 7
			// to 5.
			if (average >= 8)
				if (wide <= (wordThreshold + 1) || narrow > ((limit * 2) / 3))
					wordThreshold = fontSize / 7;

			// With frequent spaces, or a run that is all CJK, only the first glyph's gap can start
			// a word by spacing.
			boolean showSeparately = true;
			if (visibleChars != 0 && average < 8)
				showSeparately = false;
			if (doubleChars >= limit)
				showSeparately = false;
			boolean boundary = false;

			// third pass - create items for each character in run array

			for (int ii = 0; ii < limit; ii++) {

				int jj = ii * 2;
				if (fillTolerance != 0) {

					if (showSeparately || ii == 0) {
						// A glyph starts a word when its own gap reaches the threshold and, unless
						// it is the last, its gap plus the next one exceeds it.
						boolean firstVisible = offsets[ii] >= wordThreshold;
						boolean lastVisible = ii == (limit - 1) || ((offsets[ii + 1] + offsets[ii]) > wordThreshold);
						if (firstVisible && lastVisible)
							boundary = true;
					}

					// Entering CJK text always breaks a word; inside it a break follows an advance
					// over fontSize + 2; leaving it breaks before a character code above 46.
					// rtlRun carries this state into the next run.
					if (rtlRun || doubleChars > 0) {

						char ch = values[ii];
						if (ch >= cjkStart && ch <= cjkEnd) {
							if (!rtlRun) {
								boundary = true;
							} else if (ii != 0) {
								if (advances[ii - 1] > (fontSize + 2))
									boundary = true;

							} else
								boundary = true;

							rtlRun = true;

						} else {
							if (rtlRun) {
								if (ch > 46)
									boundary = true;
							}
							rtlRun = false;
						}
					}

					// Inside CJK text a wide advance followed by a character code above 46 is
					// capped at the font size.
					int limitX = advances[ii];
					if (rtlRun && limitX > fontSize + 2 && ii < limit - 1) {
						if (values[ii + 1] > 46)
							limitX = fontSize;
					}

					// replace Indic space character by no-break space if the glyph has an outline
					if (indicScript) {
						// The glyph program is applied under the glyphUsed lock before its outline
						// is checked; an Indic space with an outline becomes U+00A0.
						if (values[ii] == ' ' && widths != null) {
							int index = widths[keys[ii]];
							synchronized (font.glyphUsed) {
								if (!font.glyphUsed[index]) {
									font.applyProgramSetting(index);
								}
							}
							if (vectors[index] != null)
								values[ii] = '\u00a0';
						}
					}

					// The box top is the position's y minus the font size and its height four
					// thirds of it; e.g. size 12 at y 100 spans 88 to 104.
					addCharBox(glyphDx[jj], glyphDx[jj + 1] - fontSize, limitX,
							(fontSize * 4) / 3, values[ii], keys[ii], info, boundary);

					boundary = false;

				} else {
					int key = 0;
					if (widths != null) {
						key = widths[keys[ii]];
						synchronized (font.glyphUsed) {
							if (!font.glyphUsed[key]) {
								font.applyProgramSetting(key);
							}
						}
					}

					// A glyph without an outline isn't added but makes the next added glyph start
					// a word.
					if (widths != null && vectors[key] == null) {
						// glyph without outline starts a new word
						boundary = true;
					} else {
						boolean segment = offsets[ii] >= wordThreshold ? true : boundary;
						addCharBox(glyphDx[jj], glyphDx[jj + 1] - fontSize, advances[ii],
								(fontSize * 4) / 3, values[ii], keys[ii], info, segment);
						boundary = false;
					}
				}
			}
			return;
		}

		// defaultGlyph '\1' runs place each character in a box fontSize wide and four thirds of it
		// high, from its position alone, without word breaks.
		if (info.defaultGlyph == '\1') {
			// create separate entries for each character in run array

			for (int ii = 0; ii < limit; ii++) {
				int jj = ii * 2;
				addCharBox(glyphDx[jj], glyphDx[jj + 1] - fontSize, fontSize,
						(fontSize * 4) / 3, values[ii], keys[ii], info, false);
			}

		} else {
			// Runs without a font: widths come from the next position, or the run's right edge for
			// the last glyph; boxes start two thirds of the font size above the position and are
			// fontSize high. A lone character gets a width of two thirds of the font size.
			if (limit > 1) {
				for (int ii = 0; ii < limit; ii++) {
					int jj = ii * 2;
					if (ii != (limit - 1)) {
						addCharBox(glyphDx[jj], glyphDx[jj + 1] - (fontSize * 2) / 3,
								glyphDx[jj + 2] - glyphDx[jj], fontSize, values[ii],
								keys[ii], info, false);
					} else {
						int width = (info.bounds.x + info.bounds.width) - glyphDx[jj];
						addCharBox(glyphDx[jj], glyphDx[jj + 1] - (fontSize * 2) / 3, width, fontSize, values[ii], keys[ii], info, false);
					}
				}
			} else if (limit == 1) {
				addCharBox(glyphDx[0], glyphDx[1] - (fontSize * 2) / 3,
						(fontSize * 2) / 3, fontSize, values[0], keys[0], info, false);
			}
		}
	}

	/**
	 * Check whether a visible glyph lies at the given point
	 */
	public boolean isGlyphAt(Point point, boolean translate) {
		// True when the point lies inside any glyph box, edges included; scaled mode ignores
		// glyphs dropped from the reflow.
		boolean result = false;
		Enumeration<Block> allDx = blocks.elements();
		while (allDx.hasMoreElements()) {
			Enumeration<Object> wordDx = allDx.nextElement().children.elements();
			while (wordDx.hasMoreElements()) {
				Object next = wordDx.nextElement();
				if (next instanceof Line) {
					for (Word word = ((Line) next).firstWord; word != null; word = word.next) {
						for (Glyph key = word.firstGlyph; key != null; key = key.next) {
							boolean skip;
							int left, top, right, bottom;
							if (translate) {
								skip = (key.flags & 0x40) != 0;
								left = key.scaledLeft;
								top = key.scaledTop;
								right = key.scaledRight;
								bottom = key.scaledBottom;
							} else {
								left = key.left;
								top = key.top;
								right = key.right;
								bottom = key.bottom;
								skip = false;
							}
							if (!skip && point.x >= left && point.y >= top && point.x <= right && point.y <= bottom) {
								return true;
							}
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * Detect lines starting with a bullet or list numbering
	 */
	public boolean isParagraphStart(Line line) {
		// Treats a line as a list item when its first word is a bullet mark (bullet, '-', '>',
		// '*', en or em dash, or a lone 'o') or a list number. A list number is a run of one
		// class, digits, lowercase, uppercase or Roman i, v, x letters, either plain with a
		// trailing dot, wrapped in brackets or parentheses, or closed by ')'.
		Word word = line.firstWord;
		Glyph glyph = word.firstGlyph;
		int count = 0;
		char first = glyph.character;
		for (; glyph.next != null; glyph = glyph.next) {
			count++;
		}
		int length = count + 1;

		// find first closing parenthesis and bracket
		int paren = -1;
		int bracket = -1;
		int pos = 0;
		Glyph scan = word.firstGlyph;
		while (scan != null) {
			char ch = scan.character;
			if (ch == ']' && bracket == -1) {
				bracket = pos;
			} else if (ch == ')' && paren == -1) {
				paren = pos;
			}
			scan = scan.next;
			pos++;
		}

		boolean result;
		if (first != bulletChar && first != '-' && first != '>' && first != '*' && first != enDashChar
				&& first != emDashChar) {
			result = false;
			if (length == 1) {
				result = false;
				if (first == 'o') {
					result = true;
				}
			}
		} else {
			result = true;
		}

		if (!result) {
			int end = length - 1;
			int start;
			boolean inParens;
			boolean inBrackets;
			// A word opening with '[' or '(' whose closing mark sits at position 2 or later has
			// its marker between them; e.g. "(a)" gives start 1 and end 1.
			if (length > 2) {
				if (first == '[' && bracket >= 2) {
					start = 1;
					inParens = false;
					inBrackets = true;
					end = bracket - 1;
				} else if (first == '(' && paren >= 2) {
					start = 1;
					inParens = true;
					inBrackets = false;
					end = paren - 1;
				} else {
					start = 0;
					inParens = false;
					inBrackets = false;
				}
			} else {
				start = 0;
				inParens = false;
				inBrackets = false;
			}
			boolean closing = false;
			// Otherwise any ')' makes the marker end just before it; e.g. "b)" gives end 0.
			if (length >= 2 && paren != -1 && !inParens) {
				end = paren - 1;
				closing = true;
			}

			// classify the characters of the marker
			boolean upperRoman = false;
			boolean upper = false;
			boolean digits = false;
			boolean lowerRoman = false;
			boolean lower = false;
			boolean endsWithDot = false;
			Glyph key = word.firstGlyph;
			pos = 0;
			while (key != null) {
				if (pos >= start && pos <= end) {
					char ch = key.character;
					if (ch >= '0' && ch <= '9') {
						digits = true;
					} else if (ch >= 'a' && ch <= 'z') {
						lower = true;
						if (ch == 'i' || ch == 'v' || ch == 'x') {
							lowerRoman = true;
						}
					} else if (ch >= 'A' && ch <= 'Z') {
						upper = true;
						if (ch == 'I' || ch == 'V' || ch == 'X') {
							upperRoman = true;
						}
					} else if (ch == '.' && pos == end) {
						endsWithDot = true;
					}
				}
				key = key.next;
				pos++;
			}

			// all characters of the marker must belong to the same class
			key = word.firstGlyph;
			pos = 0;
			while (key != null) {
				if (pos >= start && pos <= end) {
					char ch = key.character;
					if (ch != '.') {
						if (ch < '0' || ch > '9') {
							digits = false;
						}
						if (ch < 'a' || ch > 'z') {
							lower = false;
						}
						if (ch < 'A' || ch > 'Z') {
							upper = false;
						}
						if (ch != 'i' && ch != 'v' && ch != 'x') {
							lowerRoman = false;
						}
						if (ch != 'I' && ch != 'V' && ch != 'X') {
							upperRoman = false;
						}
					}
				}
				key = key.next;
				pos++;
			}

			if (!inBrackets && !inParens && !closing) {
				// Plain markers must end the word with a dot: up to two digits ("12."), one letter
				// ("a.") or Roman letters ("iv."); e.g. "123." or "ab." fail.
				if (digits && endsWithDot && end <= start + 2) {
					return true;
				}
				if (!lower && !upper || !endsWithDot || end != start + 1) {
					if (!lowerRoman && !upperRoman || !endsWithDot) {
						return result;
					}
					return true;
				}
				return true;
			}
			// Wrapped or ')' markers accept any digits or Roman letters ("(12)", "3)"), but other
			// letters only as a single character or one letter and a dot.
			if (!digits && !lowerRoman && !upperRoman) {
				if (!lower && !upper || start != end && (end != start + 1 || !endsWithDot)) {
					return result;
				}
				return true;
			}
			return true;
		}
		return result;
	}

	/**
	 * Find the graphic block at a specific co-ordinates
	 */
	public Block findGraphicBlockAt(Point point, boolean translate) {
		// Returns the first graphic (type 2) block strictly containing the point, in scaled or
		// page coordinates, or null; text and region blocks are ignored, unlike findBlockAt.
		Enumeration<Block> iter = blocks.elements();
		Block current;
		while (iter.hasMoreElements()) {
			current = iter.nextElement();
			if (current.type == 2 && (translate
					? point.x > current.scaledLeft && point.y > current.scaledTop
							&& point.x < current.scaledRight && point.y < current.scaledBottom
					: point.x > current.left && point.y > current.top
							&& point.x < current.right && point.y < current.bottom)) {
				return current;
			}
		}
		current = null;
		return current;
	}

	public Point2 getNearestCharPosition(int x, int y) {
		return getCharPositionAt(x, y);
	}

	public Point2 getSelectionPosition(Span match, boolean translate) {
		return getRangePosition(match, translate);
	}

	public Vector<Annotation> getLinkRects(int pageNum, boolean translate) {

		// Builds link annotations for display. In page mode each stored link keeps its rectangles,
		// type 4 carrying the URI and type 3 the PDF link data. In scaled mode links covering
		// glyphs are boxed through the char cache, and links without text are mapped through the
		// layout of a graphic block around them, with 50 units slack. Returns null before links
		// exist or when pageNum is no longer the current page; an exception ends the loop with
		// what was gathered.
		Vector<Annotation> returnVal = null;
		if (links != null) {

			try {

				if (!translate) {
					returnVal = new Vector<Annotation>();
					Enumeration<Annotation> iter = links.elements();
					while (iter.hasMoreElements()) {
						Annotation link = iter.nextElement();
						if (link.type == 4) {
							returnVal.add(new Annotation(link.tokens, link.text,
									4, 0, -1));
						} else if (link.type == 3) {
							returnVal.add(new Annotation(link.tokens, link.style,
									3, 0, -1));
						}
					}
				} else {

					returnVal = new Vector<Annotation>();
					Enumeration<Annotation> iter = links.elements();
					while (iter.hasMoreElements()) {
						Annotation alphaDx = iter.nextElement();
						if (alphaDx.end > alphaDx.start) {
							Vector<Rect2> boxes = getRects(getCharCache(), alphaDx.start, alphaDx.end, true);

							if (boxes != null) {
								if (alphaDx.type == 4) {
									returnVal.add(new Annotation(boxes, alphaDx.text, 4, 0, -1));
								} else if (alphaDx.type == 3) {
									returnVal.add(new Annotation(boxes, alphaDx.style, 3, 0, -1));
								}
							}

						} else {
							// links inside graphic blocks are mapped through the layout of the block
							Rect2 scaledRect = alphaDx.tokens.firstElement();
							Enumeration<Block> iter2 = blocks.elements();
							int pos = 0;
							while (iter2.hasMoreElements()) {
								Block chkBlock = iter2.nextElement();
								if (chkBlock.type == 2) {
									if (chkBlock.left - 50 < (scaledRect.x)
											&& (chkBlock.right + 50) > (scaledRect.x + scaledRect.width)
											&& (chkBlock.top - 50) < (scaledRect.y)
											&& (chkBlock.bottom + 50) > (scaledRect.y + scaledRect.height)) {
										// The block's position in blocks selects the Column at the
										// same position of layoutRuns, whose mapping scales and
										// shifts the rectangle; e.g. numerator 600, denominator
										// 800 and translateX -55 map x 100 to 20.
										Column run = layoutRuns.elementAt(pos);

										int finx = (scaledRect.x * run.scaleNumerator)
												/ run.scaleDenominator + run.translateX;
										int finy = (scaledRect.y * run.scaleNumerator)
												/ run.scaleDenominator + run.translateY;
										int finwidth = (scaledRect.width * run.scaleNumerator)
												/ run.scaleDenominator;
										int finheight = (scaledRect.height * run.scaleNumerator)
												/ run.scaleDenominator;

										Rect2 mappedRect = new Rect2(finx, finy, finwidth, finheight);
										Vector<Rect2> returnTokens = new
												Vector<Rect2>();
										returnTokens.add(mappedRect);
										if (alphaDx.type == 4) {
											returnVal.add(new Annotation(returnTokens,
												alphaDx.text, 4, 0, -1));
										} else if (alphaDx.type == 3) {
											returnVal.add(new Annotation(returnTokens,
												alphaDx.style, 3, 0, -1));
										}
									}
								}
								pos++;
							}
						}
					}
				}
			}
			catch (Exception t) {
			}
		}

		// A page change during the work discards the result.
		if (!pdfRender.isCurrentPage(pageNum))
			return null;
		return returnVal;
	}

	/**
	 * Search for bookmarks within a PDF document or OS list of urls
	 */
	public void extractLinks(int pageNum, CommandSink interrupter) {
		findUrlLinks(pageNum, interrupter);
	}

	// detect lines where a word contains at least 5 "." characters

	public boolean looksLikeDottedNumber(Line line) {

		// True when any word of the line holds five or more '.' characters.
		boolean result = false;
		Word word = line.firstWord;

		while (word != null) {

			int count = 0;
			Glyph key = word.firstGlyph;

			while (key != null) {
				if (key.character == '.')
					count++;
				key = key.next;
			}

			if (count >= 5) {
				result = true;
				break;
			}
			word = word.next;
		}
		return result;
	}

	/**
	 * Search for bookmarks within a PDF document or OS list of urls
	 */
	public void findUrlLinks(int pageNum, CommandSink interrupter) {
		// Rebuilds links: PDF link items first, then web, email and phone matches found by Linkify
		// in the page text. A phone match must pass looksLikePhone, and any detected link
		// overlapping a PDF link's span is dropped, so PDF links take precedence. Each step is
		// skipped once the interrupter reports enabled, keeping what was found.
		if (extractEnabled && !interrupter.isEnabled()) {
			links = new Vector<Annotation>();

			// check annotation list from PDF page

			collectLinks(pageNum, interrupter);

			if (!interrupter.isEnabled()) {

				// check entire page content

				String result = getPageText();

				Spannable text = Spannable.Factory.getInstance().newSpannable(result);
				Linkify.addLinks(text, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);

				if (!interrupter.isEnabled()) {

					// identify all the link spans embedded in the text
					URLSpan[] spans = text.getSpans(0, text.length(), URLSpan.class);
					int count = spans.length;

					if (count > 0) {

						Vector<Annotation> tidyList = new Vector<Annotation>();

						// for each span, add its ranges to the list of links found
						for (int ss = 0; ss < count; ss++) {

							int start = text.getSpanStart(spans[ss]);
							int end = text.getSpanEnd(spans[ss]);

							// Span offsets index the char cache directly because the page text has
							// one character per cache slot; the boxes are in page coordinates.
							Vector<Rect2> matches = getRects(getCharCache(), start, end, false);

							if (matches != null) {
								// ensure that phone numbers have similar character size and gaps
								boolean valid = true;
								if (spans[ss].getURL().startsWith("tel"))
									valid = looksLikePhone(matches, start, end);

								if (valid) {
									Annotation annotation = new Annotation(matches, spans[ss].getURL(), 4, start, end);

									tidyList.add(annotation);
								}
							}
						}

						// remove all overlapping links between
						// autodetected and bookmarked hypertext

						removeOverlapping(links, tidyList);
						links.addAll(tidyList);
					}
				}
			}
		}
	}

	/**
	 * Coalesce line into columns and columns into text blocks
	 */
	public void runLayoutPasses(CommandSink interrupter) {
		// Runs the passes in the order they depend on: lines and words are merged before columns
		// are linked, image regions claim their lines before the remaining chains become text
		// blocks, backgrounds and image attachment need the blocks, and sorting comes last so the
		// page text follows reading order. Between passes, a non-null interrupter reporting
		// enabled stops the work; a null one never does.
		mergeLines(interrupter);
		mergeAdjacentSegments();

		if (interrupter == null || !interrupter.isEnabled()) {
			linkNeighbors();

			if (interrupter == null || !interrupter.isEnabled()) {
				mergeImageRegions();

				if (interrupter == null || !interrupter.isEnabled()) {
					createBlocksFromLines();

					if (interrupter == null || !interrupter.isEnabled()) {
						assignBackgroundColors();

						if (interrupter == null || !interrupter.isEnabled()) {
							attachImagesToText();

							if (interrupter == null || !interrupter.isEnabled()) {
								addLargeShapeBlocks();

								if (interrupter == null || !interrupter.isEnabled()) {
									sortBlocksByColumn(interrupter);

									if (interrupter == null || !interrupter.isEnabled()) {
										// Building the page text here fixes it to the sorted
										// order; later calls return this cached copy.
										pageText = getPageText();
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Writes every glyph character in block order with a space after each word, then turns each
	 * block's last character into a newline; e.g. words "ab" and "c" give "ab c" plus a newline.
	 * This keeps one character per char cache slot, which search and link detection rely on.
	 */
	public String buildPageText() {

		StringBuffer pageText = new StringBuffer(100);
		Enumeration<Block> allDx = blocks.elements();

		while (allDx.hasMoreElements()) {
			Block block = allDx.nextElement();
			Enumeration<Object> wordDx = block.children.elements();
			while (wordDx.hasMoreElements()) {
				Object next = wordDx.nextElement();
				if (next instanceof Line) {
					Line line = (Line) next;
					Word startPos = line.firstWord;
					while (startPos != null) {
						Glyph glyph = startPos.firstGlyph;
						while (glyph != null) {
							pageText.append(glyph.character);
							glyph = glyph.next;
						}
						startPos = startPos.next;
						pageText.append(' ');
					}
				}
			}
			if (pageText.length() > 0)
				pageText.setCharAt(pageText.length() - 1, '\n');
		}

		return pageText.toString();
	}

	/**
	 * Add dimension data for PDF annotations
	 */
	public void loadAnnotations(int pageNum, int width, int height) {
		// Builds a display Column of type 4 for each PDF annotation of the page, using
		// pdf.annotation.Annotation rather than this package's Annotation. Types 2, 3 and 4 take
		// the scaled boxes of the glyphs inside their points, build paths for each box into one
		// cluster, and keep an identity mapping; type 1 annotations are placed on the character
		// found by findNearestChar. Errors from buildPage are ignored.
		Cluster bestDx;
		Vector<Rect2> elements;

		annotations = new Vector<Column>();
		pdf.annotation.Annotation current;
		Vector<pdf.annotation.Annotation> allX = pdfRender.getPageLinks().getAnnotationList(pageNum, true);

		int max = allX.size();

		if (max > 0) {
			int minX, maxX, minY, maxY, size;
			try {
				pdfRender.buildPage(pageNum);
			}
			catch (Exception e) {
			}

			Enumeration<pdf.annotation.Annotation> iter = allX.elements();
			while (iter.hasMoreElements()) {
				current = iter.nextElement();
				if (current.getType() == 2) {

					// get rect of all elements
					elements = getTextInRects(current.getPoints(), false, true).tokens;

					size = elements.size();

					bestDx = null;

					minX = Integer.MAX_VALUE;
					minY = Integer.MAX_VALUE;
					maxX = Integer.MIN_VALUE;
					maxY = Integer.MIN_VALUE;

					for (int ii = 0; ii < size; ii++) {
						Rect2 element = elements.elementAt(ii);

						Vector xdx = current.buildPaths(element, ii, true);
						if (bestDx == null)
							bestDx = new Cluster(xdx, false, false, 0);
						else
							bestDx.addMembers(xdx);

						minX = Math.min(minX, element.x);
						maxX = Math.max(maxX, element.x + element.width);

						minY = Math.min(minY, element.y);
						maxY = Math.max(maxY, element.y + element.height);
					}

					current.setRects(elements);

					// add the annotation to the output vector
					Column annotation = new Column(-1, 4);
					annotation.addCluster(bestDx);
					annotation.left = minX;
					annotation.top = minY;
					annotation.right = maxX;
					annotation.bottom = maxY;

					annotation.scaleNumerator = 1;
					annotation.scaleDenominator = 1;
					annotation.translateX = 0;
					annotation.translateY = 0;

					annotations.addElement(annotation);
					continue;
				}
				// Types other than 2, 3 and 4 are left to the second loop, which only handles type
				// 1.
				if (current.getType() != 4 && current.getType() != 3) {
					continue;
				}

				// get rect of all elements
				elements = getTextInRects(current.getPoints(), false, true).tokens;

				size = elements.size();

				bestDx = null;

				minX = Integer.MAX_VALUE;
				minY = Integer.MAX_VALUE;
				maxX = Integer.MIN_VALUE;
				maxY = Integer.MIN_VALUE;

				for (int ii = 0; ii < size; ii++) {
					Rect2 element = elements.elementAt(ii);

					Vector xdx = current.buildPaths(element, ii, true);
					if (bestDx == null)
						bestDx = new Cluster(xdx, false, false, 0);
					else
						bestDx.addMembers(xdx);

					minX = Math.min(minX, element.x);
					maxX = Math.max(maxX, element.x + element.width);

					minY = Math.min(minY, element.y);
					maxY = Math.max(maxY, element.y + element.height);
				}

				current.setRects(elements);

				// add the annotation to the output vector
				Column area = new Column(-1, 4);
				area.addCluster(bestDx);
				area.left = minX;
				area.top = minY;
				area.right = maxX;
				area.bottom = maxY;

				area.scaleNumerator = 1;
				area.scaleDenominator = 1;
				area.translateX = 0;
				area.translateY = 0;

				annotations.addElement(area);
			}

			// annotations attached to the nearest character are handled differently
			iter = allX.elements();
			while (iter.hasMoreElements()) {
				current = iter.nextElement();
				if (current.getType() == 1) {
					Rect2 element = findNearestChar(current.getPoints().elementAt(0));
					if (element != null) {
						Vector xdx = current.buildPaths(element, 0, true);
						bestDx = new Cluster(xdx, false, false, 0);

						Vector<Rect2> newElements = new Vector<Rect2>();
						newElements.addElement(element);
						current.setRects(newElements);

						// add the annotation to the output vector
						Column annotation = new Column(-1, 4);
						annotation.addCluster(bestDx);
						annotation.left = element.x;
						annotation.top = element.y;
						annotation.right = element.x + element.width;
						annotation.bottom = element.y + element.height;

						// The mapping scales by width / height while keeping the left edge fixed
						// and putting the bottom at max(bottom, scaled height + 2); e.g. ratio 2
						// on a box from 80 to 100 at left 50 gives translateX -50 and translateY
						// -100, so it spans 60 to 100 at left 50.
						annotation.scaleNumerator = width;
						annotation.scaleDenominator = height;
						int left = (annotation.left * width) / height;
						int top = (annotation.bottom * width) / height;
						int danger = (((annotation.bottom - annotation.top) * width) / height) + 2;
						annotation.translateX = annotation.left - left;
						annotation.translateY = (Math.max(annotation.bottom, danger) - top);

						annotations.addElement(annotation);
					}
				}
			}
		}
	}

	/**
	 * Returns the live vector, not a copy, so a caller's changes affect every later query.
	 */
	public Vector<Block> getBlocks() {
		return blocks;
	}

	/**
	 * Create blocks from neighbouring lines
	 */
	public void createBlocksFromLines() {

		// Makes one text block (type 1) per chain head, a line without previousAlt not claimed by
		// an image region, and adds the head and every line reached through nextAlt. The block
		// starts from the head's box, depth, direction and order.
		Line currentLine = firstBlock;
		Line nextLine;

		while (currentLine != null) {
			if (currentLine.previousAlt == null && !currentLine.done) {
				Block area = new Block(currentLine.left, currentLine.top,
						currentLine.right, currentLine.bottom, currentLine.depth,
						-1, 1, currentLine.direction, currentLine.order);
				addBlock(area);

				nextLine = currentLine;
				while (nextLine != null) {
					area.addLine(nextLine);
					nextLine = nextLine.nextAlt;
				}
			}
			currentLine = currentLine.previousLine;
		}
	}

	/*
	 ** Dispose of key global data structures
	 */

	public void release() {
		// Drops the page's layout data; blocks, images and shapes become null, so layout and query
		// methods can't be used afterwards.
		blocks.clear();
		blocks = null;

		images.clear();
		images = null;

		shapes.clear();
		shapes = null;

		pageText = null;

		if (charCache != null) {
			charCache.clear();
			charCache = null;
		}
		links = null;
	}

	/**
	 * Null until loadAnnotations runs.
	 */
	public Vector<Column> getAnnotations() {
		return annotations;
	}

	/**
	 * Null until layoutReflow runs.
	 */
	public Vector<Column> getLayoutRuns() {
		return layoutRuns;
	}

	/**
	 * Return list of all character rectangles
	 */
	public Vector<Glyph> buildCharCache() {
		// Lists every glyph in block, line and word order, appending a null after each word and
		// numbering Glyph.index by position; e.g. words "ab" and "c" give a, b, null, c, null with
		// indexes 0, 1 and 3. The nulls line the cache up with the page text's spaces and
		// newlines.
		Vector<Glyph> keys = new Vector<Glyph>(100, 100);
		Enumeration<Block> iter;

		iter = blocks.elements();
		int count = 0;

		while (iter.hasMoreElements()) {
			Block current = iter.nextElement();
			Enumeration<Object> wordDx = current.children.elements();
			while (wordDx.hasMoreElements()) {
				Object next = wordDx.nextElement();
				if (next instanceof Line) {
					for (Word word = ((Line) next).firstWord; word != null; word = word.next) {
						for (Glyph textKey = word.firstGlyph; textKey != null; textKey = textKey.next) {
							textKey.index = count++;
							keys.addElement(textKey);
						}

						// insert a place holder for start of next string
						keys.addElement(null);
						count++;
					}
				}
			}
		}

		return keys;
	}

	/**
	 * Measurements linkNeighbors gathers for each line of one column chain; the gaps compare the
	 * line with its chain neighbours.
	 */
	public static class LineSlot {
		int wordWidth, prevLeftGap, nextLeftGap, leftInset;
		int prevRightGap, nextRightGap, rightInset;
		Line line;

		LineSlot() {
		}
	}

	/**
	 * One reflowed glyph with its font key, drawn size and width scaled for the view.
	 */
	public static class WordSlot {
		int scale;
		Glyph glyph;
		FontKey fontKey;
		int width;

		WordSlot() {
		}
	}

	/**
	 * Glyph slots kept together when wrapping in layoutReflow: maxScale is the largest drawn size
	 * and sets the line height, width sums the slot widths, indent is the gap left after it, and
	 * cjkCount counts CJK glyphs of the word last added.
	 */
	public static class LineRun {
		int maxScale;
		int cjkCount;
		int indent;
		int width;
		Vector<WordSlot> slots;

		LineRun() {
			slots = new Vector<WordSlot>(10, 10);
		}
	}

}
