package com.nordabex.android.reader.pdf;

import java.util.Vector;

final class PageTree
{
	private PdfReader document;
	private PdfDictionary pages;
	private Vector<PdfPage> pageCache;
	private int pageCount;
	private PdfDictionary dests;
	private PdfDictionary namedDests;
	private String baseUri;
	private PdfDictionary outlines;
	private PdfDictionary acroForm;


	PageTree( PdfReader document ) throws PdfException2
	{
		this.document = document;

		// get catalog object
		Object obj = this.document.getCatalog();
		if( !(obj instanceof PdfDictionary) )
		{
			throw new PdfException2( "Catalog object is wrong type" );
		}
		PdfDictionary catalog = (PdfDictionary)obj;

		// get top of page tree
		obj = catalog.getValue( "/Pages" );
		if( !(obj instanceof PdfDictionary) )
		{
			throw new PdfException2( "Top-level pages object is wrong type" );
		}
		pages = (PdfDictionary)obj;

		// size the page cache
		obj = pages.getValue( "/Count" );
		if( !(obj instanceof Number) )
		{
			throw new PdfException2( "Page count in top-level pages object is wrong type" );
		}
		int count = ((Number)obj).intValue();
		if( count < 0 )
		{
			throw new PdfException2( "Page count in top-level pages object is out of range" );
		}
		pageCount = count;
		pageCache = new Vector<PdfPage>();

		// get destinations
		dests = null;
		obj = catalog.getValue( "/Dests" );
		if( obj instanceof PdfDictionary )
		{
			dests = (PdfDictionary)obj;
		}
		namedDests = null;
		obj = catalog.getValue( "/Names" );
		if( obj instanceof PdfDictionary )
		{
			PdfDictionary names = (PdfDictionary)obj;
			obj = names.getValue( "/Dests" );
			if( obj instanceof PdfDictionary )
			{
				namedDests = (PdfDictionary)obj;
			}
		}

		// get base uri
		baseUri = null;
		obj = catalog.getValue( "/URI" );
		if( obj instanceof PdfDictionary )
		{
			PdfDictionary uri = (PdfDictionary)obj;
			obj = uri.getValue( "/Base" );
			if( obj instanceof PdfString )
			{
				PdfString string = (PdfString)obj;
				baseUri = string.getString();
			}
		}

		// get document metadata
		obj = catalog.getValue( "/Metadata" );

		// get outlines
		outlines = null;
		obj = catalog.getValue( "/Outlines" );
		if( obj instanceof PdfDictionary )
		{
			outlines = (PdfDictionary)obj;
		}

		// get AcroForm
		acroForm = null;
		obj = catalog.getValue( "/AcroForm" );
		if( obj instanceof PdfDictionary )
		{
			acroForm = (PdfDictionary)obj;
			PdfValue ref = new PdfValue();
			ref.objectValue = catalog.get( "/AcroForm" );
			if( ref.objectValue instanceof ObjectRef )
			{
				acroForm.putValue( "AcroFormRef", ref );
			}
		}
	}


	private int countPagesBefore( ObjectRef pageRef ) throws PdfException2
	{
		int count = 0;
		Object obj = document.getObject( pageRef );
		if( obj instanceof PdfDictionary )
		{
			PdfDictionary pageDict = (PdfDictionary)obj;
			obj = pageDict.get( "/Parent" );
			if( obj instanceof ObjectRef )
			{
				count += countPagesBefore( (ObjectRef)obj );
				obj = pageDict.getValue( "/Parent" );
				if( obj instanceof PdfDictionary )
				{
					PdfDictionary parentDict = (PdfDictionary)obj;
					PdfArray kids = (PdfArray)parentDict.getValue( "/Kids" );
					int nPages = ((Number)parentDict.getValue( "/Count" )).intValue();
					int n = kids.size();
					if( n == nPages )
					{
						// parent has no intermediate levels
						for( int i = 0; i < n; i++ )
						{
							ObjectRef childRef = (ObjectRef)kids.getRef( i );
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
							ObjectRef childRef = (ObjectRef)kids.getRef( i );
							if( childRef.matches( pageRef ) )
							{
								break;
							}
							obj = kids.getItem( i );
							if( obj instanceof PdfDictionary )
							{
								PdfDictionary dict = (PdfDictionary)obj;
								if( dict.isType( "/Page" ) )
								{
									++count;
								}
								else
								{
									obj = dict.getValue( "/Count" );
									if( !(obj instanceof Number) )
									{
										throw new PdfException2( "Page count in page kids object is wrong type" );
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


	private Object findInNameTree( PdfDictionary subtree, String name )
	{
		search:
		while( true )
		{
			Object obj = subtree.getValue( "/Names" );
			if( obj instanceof PdfArray )
			{
				PdfArray array = (PdfArray)obj;
				for( int i = 0; i < array.size(); i += 2 )
				{
					obj = array.getItem( i );
					if( obj instanceof PdfString )
					{
						PdfString where = (PdfString)obj;
						int ok = name.compareTo( where.getString() );
						if( ok == 0 )
						{
							obj = array.getItem( i + 1 );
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
			obj = subtree.getValue( "/Kids" );
			if( obj instanceof PdfArray )
			{
				PdfArray array = (PdfArray)obj;
				for( int i = 0; i < array.size(); i++ )
				{
					obj = array.getItem( i );
					if( obj instanceof PdfDictionary )
					{
						PdfDictionary dict = (PdfDictionary)obj;
						obj = dict.getValue( "/Limits" );
						if( obj instanceof PdfArray )
						{
							PdfArray limits = (PdfArray)obj;
							obj = limits.getItem( 0 );
							if( obj instanceof PdfString )
							{
								PdfString limitString = (PdfString)obj;
								if( name.compareTo( limitString.getString() ) >= 0 )
								{
									obj = limits.getItem( 1 );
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


	private void fillPageCache( PdfDictionary root, PageContext pc, int wantedPage, int nPages ) throws PdfException2
	{
		Object obj;
		PdfArray kids;
		while( true )
		{
			pc = new PageContext( pc, root );
			obj = root.getValue( "/Kids" );
			if( !(obj instanceof PdfArray) )
			{
				throw new PdfException2( "Kids object (page " + (nPages + 1) + ") is wrong type" );
			}
			kids = (PdfArray)obj;
			int declaredCount = ((Number)root.getValue( "/Count" )).intValue();
			if( kids.size() != declaredCount )
			{
				// kids have intermediate levels: count pages until wantedPage is reached
				boolean searchKids = true;
				int i, nKidPages = 0;
				while( searchKids )
				{
					searchKids = false;
					for( i = 0; i < kids.size(); i++ )
					{
						obj = kids.getItem( i );
						if( obj instanceof PdfDictionary )
						{
							PdfDictionary kid = (PdfDictionary)obj;
							if( kid.isType( "/Page" ) )
							{
								if( ++nKidPages == wantedPage )
								{
									PageContext kidContext = new PageContext( pc, kid );
									ObjectRef ref = (ObjectRef)kids.getRef( i );
									pageCache.setElementAt( new PdfPage( document, wantedPage, ref, kid, kidContext ), wantedPage - 1 );
									break;
								}
							}
							else
							{
								obj = kid.getValue( "/Count" );
								if( !(obj instanceof Number) )
								{
									throw new PdfException2( "Page count in page kids object is wrong type" );
								}
								int kidCount = ((Number)obj).intValue();
								if( nKidPages + kidCount >= wantedPage )
								{
									obj = kid.getValue( "/Kids" );
									if( !(obj instanceof PdfArray) )
									{
										throw new PdfException2( "Kids object (page " + (nKidPages+1) + ") is wrong type" );
									}
									kids = (PdfArray)obj;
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
							Logger.log( -1, "Kid object (page " + (nKidPages+1) + ") is wrong type" );
						}
					}
				}
				return;
			}

			obj = kids.getItem( wantedPage - nPages - 1 );
			if( !(obj instanceof PdfDictionary) )
			{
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
		ObjectRef ref = (ObjectRef)kids.getRef( wantedPage - nPages - 1 );
		pageCache.setElementAt( new PdfPage( document, wantedPage, ref, root, pageContext ), wantedPage - 1 );
	}


	final int getPageCount()
	{
		return pageCount;
	}


	final int getPageNumber( ObjectRef ref )
	{
		int number = 0;
		try
		{
			number = countPagesBefore( ref ) + 1;
		}
		catch( PdfException2 e )
		{
			Logger.log( -1, e.getMessage() );
		}
		return number;
	}


	final Destination getNamedDestination( String name )
	{
		Object obj = null;

		if( dests != null )
		{
			// name is a key to dests
			String key = name.startsWith( "/" ) ? name : ("/" + name).intern();
			obj = dests.getValue( key );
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

		Destination dest;
		try
		{
			if( obj instanceof PdfArray )
			{
				dest = new Destination( (PdfArray)obj );
			}
			else if( obj instanceof PdfDictionary )
			{
				obj = ((PdfDictionary)obj).getValue( "/D" );
				if( obj instanceof PdfArray )
				{
					dest = new Destination( (PdfArray)obj );
				}
				else
				{
					Logger.log( -1, "Bad named destination value" );
					dest = null;
				}
			}
			else
			{
				Logger.log( -1, "Bad named destination value" );
				dest = null;
			}
		}
		catch( PdfException2 e )
		{
			Logger.log( -1, e.getMessage() );
			dest = null;
		}
		return dest;
	}


	final PdfDictionary getAcroForm()
	{
		return acroForm;
	}


	final PdfPage getPage( int wantedPage )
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
			catch( PdfException2 e )
			{
				Logger.log( -1, e.getMessage() );
			}
		}
		return pageCache.elementAt( wantedPage - 1 );
	}


	final String getBaseUri()
	{
		return baseUri;
	}


	final PdfDictionary getOutlines()
	{
		return outlines;
	}
}
