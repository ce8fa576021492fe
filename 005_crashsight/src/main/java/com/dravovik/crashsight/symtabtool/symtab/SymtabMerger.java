package com.dravovik.crashsight.symtabtool.symtab;

import com.dravovik.crashsight.symtabtool.common.Subroutine;
import com.dravovik.crashsight.symtabtool.common.utils.Log;

import java.util.Vector;

/**
 * Builds symbol tables from DWARF subroutines and merges them into an existing symbol table.
 */
public class SymtabMerger {
	private static void setSymbolValue(Symbol symbol,Subroutine subroutine){
		symbol.setAddress(subroutine.getLowPc());
		symbol.setEndAddress(subroutine.getHighPc());
		symbol.setFunction(subroutine.getName());
	}
	/**
	 * Makes one symbol per subroutine, in the order given, without sorting.
	 */
	public static SymbolTable getSymtabTable(Vector<Subroutine> subroutines){
		SymbolTable table=new SymbolTable();
		for(Subroutine subroutine:subroutines){
			Symbol symbol=new Symbol();
			setSymbolValue(symbol, subroutine);
			table.add(symbol);
		}
		return table;
	}
	/*
	 * Merges the subroutines into the symbol table and returns a new, sorted symtab table.
	 * Subroutines lying below the current symbol are added as they are; a symbol without a
	 * function name takes the name and range of the subroutine that contains it or lies beyond it.
	 * Gaps between the previous symbol and a contained symbol are filled from the subroutine.
	 */
	public static SymbolTable merge(Vector<Subroutine> subroutines,SymbolTable table,String dwarfFile) {
		
		// A null input gives null; empty subroutines return the input table itself, not a copy.
		if (subroutines==null || table==null){
			return null;
		}
		
		if (subroutines.isEmpty()){
			return table;
		}
		
		SymbolTable symtabTable=new SymbolTable();
		// With no symbols, every subroutine becomes a symbol, and the result is left unsorted.
		if (table.isEmpty()){
			for(Subroutine subroutine:subroutines){
				Symbol symbol=new Symbol();
				setSymbolValue(symbol, subroutine);
				symtabTable.add(symbol);
			}
			return symtabTable;
		}
		//get the first symbol in symbol table.
		Symbol symbol=table.next();
		//put the subroutines lying below the first symbol into the resulting symtab table.
		Symbol ssp=null;
		Symbol snn=null;
		int subi=0;
		for (; subi < subroutines.size(); subi++) {
			Subroutine subroutine=subroutines.get(subi);
			if (!subroutine.below(symbol.getAddress())){
				break;
			}
			Symbol s=new Symbol();
			setSymbolValue(s, subroutine);
			symtabTable.add(s);
		}
		Symbol preSymbol=null;
		Subroutine subroutine=subi<subroutines.size()?subroutines.get(subi):null;
		// The current symbol is kept while subroutines below it are stepped past. The continue
		// re-tests that same symbol against the next subroutine.
		while(symbol!=null && subroutine!=null){
			preSymbol=symbol;
			if (subroutine.below(symbol.getAddress())) {
				subi++;
				if (subi>=subroutines.size()) {
					break;
				}
				subroutine=subroutines.get(subi);
				
				if (subroutine.getName().equalsIgnoreCase("unw_getcontext")){
					Log.info("");
				}
				
				if (subroutine.below(symbol.getAddress())){
					Symbol s=new Symbol();
					setSymbolValue(s, subroutine);
					symtabTable.add(s);
				}
				continue;
			}else if (subroutine.contain(symbol.getAddress())){
				if (ssp!=null){
					// Fills the gap before this symbol from the subroutine, starting at the later
					// of its lowPc and the previous end. Example: previous end 0x100, lowPc 0x80,
					// symbol 0x140 gives 0x100..0x140.
					if (ssp.getEndAddress()<symbol.getAddress()){
						Symbol hs=new Symbol();
						hs.setAddress(subroutine.getLowPc());
						hs.setFunction(subroutine.getName());
						hs.setEndAddress(symbol.getAddress());
						if (ssp.getEndAddress()<subroutine.getLowPc()){
							hs.setAddress(subroutine.getLowPc());
						}else {
							hs.setAddress(ssp.getEndAddress());
						}
						if (hs.getAddress()!=hs.getEndAddress()){
							symtabTable.add(hs);
						}
					}
				}
				
				snn=table.next();
				// An unnamed symbol takes the subroutine's name and ends at highPc, or earlier at
				// the next symbol's start so ranges never overlap.
				if (!symbol.hasFunctionName()){
					symbol.setFunction(subroutine.getName());
					symbol.setEndAddress(subroutine.getHighPc());
					if (snn!=null && snn.getAddress()<subroutine.getHighPc()){
						symbol.setEndAddress(snn.getAddress());
					}
				}
			}else if (subroutine.beyond(symbol.getAddress())){
				//get next symbol in symbol table.
				snn=table.next();
				if (!symbol.hasFunctionName()){
					symbol.setFunction(subroutine.getName());
					symbol.setEndAddress(subroutine.getHighPc());
					if (snn!=null && snn.getAddress()<subroutine.getHighPc()){
						symbol.setEndAddress(snn.getAddress());
					}
					// Start moves down to lowPc, but not past the end. If it would pass the end,
					// it starts at the previous symbol's end.
					symbol.setAddress(subroutine.getLowPc());
					if (symbol.getAddress()>symbol.getEndAddress() && ssp!=null){
						symbol.setAddress(ssp.getEndAddress());
					}
				}
			}
			// Empty or inverted ranges are dropped, yet still become ssp below.
			if (symbol.getAddress()<symbol.getEndAddress()){
				symtabTable.add(symbol);
			}
			ssp=symbol;
			symbol=snn;
		}
		
		// Symbols left after the subroutines run out are copied unchanged.
		while(symbol!=null){
			symtabTable.add(symbol);
			preSymbol=symbol;
			symbol=table.next();
		}
		
		while(subi<subroutines.size()){
			subroutine=subroutines.get(subi);
			// Leftover subroutines are kept only if they start at or after the last symbol's end.
			if (subroutine.getLowPc()>=preSymbol.getEndAddress()){
				Symbol s=new Symbol();
				setSymbolValue(s, subroutine);
				symtabTable.add(s);
			}
			subi++;
		}
		// Pieces are added out of address order, so sort once here.
		symtabTable.sort();
		
		// Copied before the input table is closed.
		symtabTable.subroutineVariables.addAll(table.subroutineVariables);
		
		table.close();
		
		for (Symbol s:symtabTable.symbolTable){
			if (s.getAddress()==0xC87174L){
				Log.error("");
			}
		}
		return symtabTable;
	}
	
	
	
}
