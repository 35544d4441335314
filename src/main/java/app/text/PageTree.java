/*
 * Reads a document's catalog and page tree and answers page questions from it. The constructor
 * takes the catalog from the trailer's /Root. It requires a /Pages node with a non-negative
 * /Count, and keeps the optional destination, base URI, outline and form dictionaries, each null
 * when absent or of the wrong type. getPage fills a lazily grown cache by walking down from the
 * top /Pages node to the wanted page, while getPageNumber walks up from a page reference through
 * /Parent links, counting the pages that come earlier. Named destinations are looked up first in
 * /Dests, then in the /Names name tree.
 */
package app.text;

import java.util.Vector;

final class PageTree
{
	private PdfAction document;
	private PdfDictionary pages;
	/**
	 * Slot i holds page i + 1; the vector starts empty, getPage grows it, and fillPageCache fills
	 * its null slots one page at a time.
	 */
	private Vector<PageResource> pageCache;
	/**
	 * Taken from the top-level /Count at construction and never changed; getPage fills no entry
	 * for a page number above it.
	 */
	private int pageCount;
	/**
	 * Destination dictionary keyed by names with a leading slash; null when the catalog has none.
	 */
	private PdfDictionary dests;
	/**
	 * Root of the /Names /Dests name tree, searched only when dests gives nothing.
	 */
	private PdfDictionary namedDests;
	private String baseUri;
	private PdfDictionary outlines;
	private PdfDictionary acroForm;


	PageTree( PdfAction document ) throws EncodingException
	{
		this.document = document;

		// get catalog object
		Object obj = this.document.getTrailer().lookup( "/Root" );
		if( !(obj instanceof PdfDictionary) )
		{
			throw new EncodingException( "Catalog object is wrong type" );
		}
		PdfDictionary catalog = (PdfDictionary)obj;

		// get top of page tree
		obj = catalog.lookup( "/Pages" );
		if( !(obj instanceof PdfDictionary) )
		{
			throw new EncodingException( "Top-level pages object is wrong type" );
		}
		pages = (PdfDictionary)obj;

		// size the page cache
		obj = pages.lookup( "/Count" );
		if( !(obj instanceof Number) )
		{
			throw new EncodingException( "Page count in top-level pages object is wrong type" );
		}
		int count = ((Number)obj).intValue();
		if( count < 0 )
		{
			throw new EncodingException( "Page count in top-level pages object is out of range" );
		}
		pageCount = count;
		pageCache = new Vector<PageResource>();

		// get destinations
		dests = null;
		obj = catalog.lookup( "/Dests" );
		if( obj instanceof PdfDictionary )
		{
			dests = (PdfDictionary)obj;
		}
		namedDests = null;
		obj = catalog.lookup( "/Names" );
		if( obj instanceof PdfDictionary )
		{
			PdfDictionary names = (PdfDictionary)obj;
			obj = names.lookup( "/Dests" );
			if( obj instanceof PdfDictionary )
			{
				namedDests = (PdfDictionary)obj;
			}
		}

		// get base uri
		baseUri = null;
		obj = catalog.lookup( "/URI" );
		if( obj instanceof PdfDictionary )
		{
			PdfDictionary uri = (PdfDictionary)obj;
			obj = uri.lookup( "/Base" );
			if( obj instanceof PdfString )
			{
				PdfString string = (PdfString)obj;
				baseUri = string.getString();
			}
		}

		// get document metadata
		obj = catalog.lookup( "/Metadata" );

		// get outlines
		outlines = null;
		obj = catalog.lookup( "/Outlines" );
		if( obj instanceof PdfDictionary )
		{
			outlines = (PdfDictionary)obj;
		}

		// get AcroForm
		acroForm = null;
		obj = catalog.lookup( "/AcroForm" );
		if( obj instanceof PdfDictionary )
		{
			acroForm = (PdfDictionary)obj;
			// lookup resolved the entry to the dictionary; lookupNF gives the entry as stored, so
			// when that is a CMapId reference it is kept inside the dictionary itself under the
			// AcroFormRef key.
			Object ref = catalog.lookupNF( "/AcroForm" );
			if( ref instanceof CMapId )
			{
				acroForm.add( "AcroFormRef", ref );
			}
		}
	}


	/**
	 * Returns how many pages precede pageRef in document order. It first recurses on the /Parent
	 * reference to count the pages before the parent node, then adds the parent's kids that come
	 * before pageRef; a node with no /Parent (the root) gives 0. Example: root kids A (/Count 2)
	 * and B (/Count 3), with the target as B's second kid: the call for B yields 2 from A, the
	 * flat scan of B adds 1, so 3 pages precede it and getPageNumber returns 4.
	 */
	private int countPagesBefore( CMapId pageRef ) throws EncodingException
	{
		int count = 0;
		Object obj = document.fetch( pageRef );
		if( obj instanceof PdfDictionary )
		{
			PdfDictionary pageDict = (PdfDictionary)obj;
			obj = pageDict.lookupNF( "/Parent" );
			if( obj instanceof CMapId )
			{
				count += countPagesBefore( (CMapId)obj );
				obj = pageDict.lookup( "/Parent" );
				if( obj instanceof PdfDictionary )
				{
					PdfDictionary parentDict = (PdfDictionary)obj;
					PdfArray kids = (PdfArray)parentDict.lookup( "/Kids" );
					int nPages = ((Number)parentDict.lookup( "/Count" )).intValue();
					int n = kids.getLength();
					// When the number of kids equals /Count, every kid is a leaf page, so each kid
					// before pageRef adds exactly one.
					if( n == nPages )
					{
						// parent has no intermediate levels
						for( int i = 0; i < n; i++ )
						{
							CMapId childRef = (CMapId)kids.getOrNull( i );
							if( childRef.matches( pageRef ) )
							{
								break;
							}
							++count;
						}
					}
					else
					{
						// parent has at least one intermediate level
						for( int i = 0; i < n; i++ )
						{
							CMapId childRef = (CMapId)kids.getOrNull( i );
							if( childRef.matches( pageRef ) )
							{
								break;
							}
							obj = kids.get( i );
							if( obj instanceof PdfDictionary )
							{
								PdfDictionary dict = (PdfDictionary)obj;
								// A leaf kid adds one; an intermediate kid adds its whole /Count,
								// since all of its pages come before pageRef.
								if( dict.isType( "/Page" ) )
								{
									++count;
								}
								else
								{
									obj = dict.lookup( "/Count" );
									if( !(obj instanceof Number) )
									{
										throw new EncodingException( "Page count in page kids object is wrong type" );
									}
									count += ((Number)obj).intValue();
								}
							}
						}
					}
				}
			}
		}
		return count;
	}


	/**
	 * Looks name up in a name tree without recursion and returns the value paired with it, or null
	 * when it is absent. A node with /Names is a leaf whose array alternates key and value, so
	 * only even indexes are compared. A node with /Kids is searched for the first kid whose
	 * /Limits range holds name, and the loop restarts on that kid. A node with neither ends the
	 * search.
	 */
	private Object findInNameTree( PdfDictionary subtree, String name )
	{
		search:
		while( true )
		{
			Object obj = subtree.lookup( "/Names" );
			if( obj instanceof PdfArray )
			{
				PdfArray array = (PdfArray)obj;
				for( int i = 0; i < array.getLength(); i += 2 )
				{
					obj = array.get( i );
					if( obj instanceof PdfString )
					{
						PdfString where = (PdfString)obj;
						// Leaf keys are taken as sorted by String.compareTo, so the first key
						// greater than name ends the search early.
						int ok = name.compareTo( where.getString() );
						if( ok == 0 )
						{
							obj = array.get( i + 1 );
							return obj;
						}
						else if( ok < 0 )
						{
							break; // not present
						}
					}
				}
				break; // not present
			}
			obj = subtree.lookup( "/Kids" );
			if( obj instanceof PdfArray )
			{
				PdfArray array = (PdfArray)obj;
				for( int i = 0; i < array.getLength(); i++ )
				{
					obj = array.get( i );
					if( obj instanceof PdfDictionary )
					{
						PdfDictionary dict = (PdfDictionary)obj;
						obj = dict.lookup( "/Limits" );
						if( obj instanceof PdfArray )
						{
							PdfArray limits = (PdfArray)obj;
							obj = limits.get( 0 );
							if( obj instanceof PdfString )
							{
								PdfString limitString = (PdfString)obj;
								// A kid is entered only when name lies within its /Limits pair,
								// inclusive at both ends; kids without well-formed string limits
								// are passed over.
								if( name.compareTo( limitString.getString() ) >= 0 )
								{
									obj = limits.get( 1 );
									if( obj instanceof PdfString )
									{
										PdfString limitString2 = (PdfString)obj;
										if( name.compareTo( limitString2.getString() ) <= 0 )
										{
											subtree = dict;
											continue search;
										}
									}
								}
							}
						}
					}
				}
				break; // not present
			}
			else
			{
				break; // not present
			}
		}
		return null;
	}


	/**
	 * Stores the PageResource for wantedPage (1-based) in its cache slot, walking down from root.
	 * pc chains one PageContext per node visited, so the page gets its ancestors as context, and
	 * nPages is the number of pages before root. Example of the deep path: kids [page, node with
	 * /Count 3, page] and wantedPage 3: the first page makes nKidPages 1, the node passes 1 + 3 >=
	 * 3 so the scan restarts on its kids, and its second page makes nKidPages 3 and is stored.
	 */
	private void fillPageCache( PdfDictionary root, PageContext pc, int wantedPage, int nPages ) throws EncodingException
	{
		Object obj;
		PdfArray kids;
		while( true )
		{
			pc = new PageContext( pc, root );
			obj = root.lookup( "/Kids" );
			if( !(obj instanceof PdfArray) )
			{
				throw new EncodingException( "Kids object (page " + (nPages + 1) + ") is wrong type" );
			}
			kids = (PdfArray)obj;
			int declaredCount = ((Number)root.lookup( "/Count" )).intValue();
			// A node whose kid count differs from its /Count has intermediate levels and is walked
			// by counting; otherwise its kids are pages that can be indexed directly.
			if( kids.getLength() != declaredCount )
			{
				// kids have intermediate levels: count pages until wantedPage is reached
				boolean searchKids = true;
				int i, nKidPages = 0;
				while( searchKids )
				{
					searchKids = false;
					for( i = 0; i < kids.getLength(); i++ )
					{
						obj = kids.get( i );
						if( obj instanceof PdfDictionary )
						{
							PdfDictionary kid = (PdfDictionary)obj;
							if( kid.isType( "/Page" ) )
							{
								if( ++nKidPages == wantedPage )
								{
									PageContext kidContext = new PageContext( pc, kid );
									CMapId ref = (CMapId)kids.getOrNull( i );
									pageCache.setElementAt( new PageResource( document, wantedPage, ref, kid, kidContext ), wantedPage - 1 );
									break;
								}
							}
							else
							{
								obj = kid.lookup( "/Count" );
								if( !(obj instanceof Number) )
								{
									throw new EncodingException( "Page count in page kids object is wrong type" );
								}
								int kidCount = ((Number)obj).intValue();
								// nKidPages counts the pages already passed, so a subtree whose
								// pages reach wantedPage must hold it; the scan restarts at index
								// 0 of that subtree's kids without resetting nKidPages.
								if( nKidPages + kidCount >= wantedPage )
								{
									obj = kid.lookup( "/Kids" );
									if( !(obj instanceof PdfArray) )
									{
										throw new EncodingException( "Kids object (page " + (nKidPages+1) + ") is wrong type" );
									}
									kids = (PdfArray)obj;
									pc = new PageContext( pc, kid );
									searchKids = true;
									break;
								}
								else
								{
									nKidPages += kidCount;
								}
							}
						}
						else
						{
							// A kid that is not a dictionary is logged and skipped, adding nothing
							// to nKidPages.
							Logger.error( -1, "Kid object (page " + (nKidPages+1) + ") is wrong type" );
						}
					}
				}
				return;
			}

			// Flat case: kids are pages in order, so page wantedPage sits at index wantedPage -
			// nPages - 1; for example, page 3 with nPages 0 is kids[2].
			obj = kids.get( wantedPage - nPages - 1 );
			if( !(obj instanceof PdfDictionary) )
			{
				// A non-dictionary kid leaves the cache slot null, and getPage returns it that
				// way.
				return; // skip page
			}
			root = (PdfDictionary)obj;
			if( root.isType( "/Page" ) )
			{
				break;
			}
			// descend into the intermediate node
			nPages = wantedPage - 1;
		}

		PageContext pageContext = new PageContext( pc, root );
		CMapId ref = (CMapId)kids.getOrNull( wantedPage - nPages - 1 );
		pageCache.setElementAt( new PageResource( document, wantedPage, ref, root, pageContext ), wantedPage - 1 );
	}


	final int getNumPages()
	{
		return pageCount;
	}


	/**
	 * Returns the 1-based number of the page behind ref; when the walk throws an
	 * EncodingException, the message is logged and 0 is returned.
	 */
	final int getPageNumber( CMapId ref )
	{
		int number = 0;
		try
		{
			number = countPagesBefore( ref ) + 1;
		}
		catch( EncodingException e )
		{
			Logger.error( -1, e.getMessage() );
		}
		return number;
	}


	/**
	 * Tries dests first and the name tree only when that gives nothing. A value may be a
	 * destination array or a dictionary that holds one under /D; any other value, or a failure in
	 * the PdfPageObject constructor, is logged and yields null.
	 */
	final PdfPageObject findNamedObject( String name )
	{
		Object obj = null;

		if( dests != null )
		{
			// name is a key to dests
			String key = name.startsWith( "/" ) ? name : ("/" + name).intern();
			obj = dests.lookup( key );
		}
		if( obj == null && namedDests != null )
		{
			// name is a key to the namedDests name tree
			obj = findInNameTree( namedDests, name );
		}
		if( obj == null )
		{
			return null;
		}

		PdfPageObject dest;
		try
		{
			if( obj instanceof PdfArray )
			{
				dest = new PdfPageObject( (PdfArray)obj );
			}
			else if( obj instanceof PdfDictionary )
			{
				obj = ((PdfDictionary)obj).lookup( "/D" );
				if( obj instanceof PdfArray )
				{
					dest = new PdfPageObject( (PdfArray)obj );
				}
				else
				{
					Logger.error( -1, "Bad named destination value" );
					dest = null;
				}
			}
			else
			{
				Logger.error( -1, "Bad named destination value" );
				dest = null;
			}
		}
		catch( EncodingException e )
		{
			Logger.error( -1, e.getMessage() );
			dest = null;
		}
		return dest;
	}


	/**
	 * Returns the catalog's /AcroForm dictionary, or null when the catalog had none.
	 */
	final PdfDictionary getRoot()
	{
		return acroForm;
	}


	/**
	 * wantedPage is 1-based. The vector is grown with null slots so that elementAt(wantedPage - 1)
	 * is in range, and a null slot is filled by walking from the top /Pages node. If that walk
	 * fails, the error is logged and the slot stays null, so a later call tries again.
	 */
	final PageResource getPage( int wantedPage )
	{
		int maxPage = pageCount;
		if( maxPage >= wantedPage && pageCache.size() < wantedPage )
		{
			pageCache.setSize( wantedPage );
		}
		if( maxPage >= wantedPage && pageCache.elementAt( wantedPage - 1 ) == null )
		{
			// build the cache entry for wantedPage
			try
			{
				fillPageCache( pages, null, wantedPage, 0 );
			}
			catch( EncodingException e )
			{
				Logger.error( -1, e.getMessage() );
			}
		}
		return pageCache.elementAt( wantedPage - 1 );
	}


	final String getBaseUri()
	{
		return baseUri;
	}


	/**
	 * Returns the catalog's /Outlines dictionary, or null when it had none.
	 */
	final PdfDictionary getHintData()
	{
		return outlines;
	}


	final PageResource getPageResource( int pageNum )
	{
		return getPage( pageNum );
	}


	/**
	 * Returns the live cache vector, so changes made through it affect later getPage calls.
	 */
	final Vector<PageResource> getPageCache()
	{
		return pageCache;
	}


	final String getTrailerInfo()
	{
		return String.valueOf( document.getTrailer() );
	}
}
