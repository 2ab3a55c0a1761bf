/*
 * Turns the grammar reductions reported by the SSYacc driver into a single escape semantic object
 * of one kind: call, function, join, timestamp or escape. It also builds a parse-info tree for
 * joins. reduce switches on the production number. Each case records a type code and type text,
 * appends lexeme text to an accumulator (procedure name, parameter buffer, table-name or
 * search-condition string), or builds tree nodes that travel up the parse stack on
 * BaseEscapeParsingYaccStackElement objects. The escape object is created lazily by whichever
 * get...Escape method a reduction calls first, and five flags record its kind so later getters can
 * assert that no second kind is built. Parse errors are kept as a message key plus an argument
 * array, which the caller reads after parsing.
 */
package com.microsoft.jdbc.base;

import com.microsoft.jdbc.vprt.SSLex;
import com.microsoft.jdbc.vprt.SSLexLexeme;
import com.microsoft.jdbc.vprt.SSYacc;
import com.microsoft.jdbc.vprt.SSYaccStackElement;
import com.microsoft.jdbc.vprt.SSYaccTable;
import com.microsoft.util.UtilDebug;

/**
 * Subclass of SSYacc whose reduce, error and stackElement overrides supply the semantic actions;
 * the escape field keeps the first escape object created for the whole life of the instance, so
 * later parses update that same object.
 */
class BaseEscapeParsingYacc extends SSYacc {
    
    /**
     * Production numbers compared in reduce with the productionID the driver passes in, so each
     * value must equal the number that the parse table given to the constructor uses for that
     * rule. They are not declared in numeric order (TableReference is 125, TableName 126,
     * TableNameComponent 127), so check values rather than positions when editing.
     */
    static final int        BaseEscapeParsingYaccProd_CallBegin1 = 1;
    static final int        BaseEscapeParsingYaccProd_CallBegin2 = 2;
    static final int        BaseEscapeParsingYaccProd_ConversionFunction = 3;
    
    static final int        BaseEscapeParsingYaccProd_CorrelationName = 4;
    static final int        BaseEscapeParsingYaccProd_l_CorrelationNameComponent1 = 28;
    static final int        BaseEscapeParsingYaccProd_l_CorrelationNameComponent2 = 29;
    static final int        	BaseEscapeParsingYaccProd_TableReference = 125 ;
    static final int        BaseEscapeParsingYaccProd_CorrelationNameComponent = 5;
    static final int  		BaseEscapeParsingYaccProd_TableNameComponent = 127 ;
    static final int        BaseEscapeParsingYaccProd_Escape1 = 6;
    static final int        BaseEscapeParsingYaccProd_Escape2 = 7;
    static final int        BaseEscapeParsingYaccProd_Escape3 = 8;
    static final int        BaseEscapeParsingYaccProd_Escape4 = 9;
    static final int        BaseEscapeParsingYaccProd_Escape5 = 10;
    static final int        BaseEscapeParsingYaccProd_Escape6 = 11;
    static final int        BaseEscapeParsingYaccProd_Escape7 = 12;
    static final int        BaseEscapeParsingYaccProd_Escape8 = 13;
    static final int        BaseEscapeParsingYaccProd_EscapeBegin = 14;
    static final int        BaseEscapeParsingYaccProd_FunctionBegin = 15;
    static final int        BaseEscapeParsingYaccProd_JoinBegin = 16;
    static final int        BaseEscapeParsingYaccProd_JoinType1 = 17;
    static final int        BaseEscapeParsingYaccProd_JoinType2 = 18;
    static final int        BaseEscapeParsingYaccProd_JoinType3 = 19;
    static final int        BaseEscapeParsingYaccProd_l_Parameter1 = 20;
    static final int        BaseEscapeParsingYaccProd_l_Parameter2 = 21;
    static final int        BaseEscapeParsingYaccProd_l_ParameterComponent1 = 22;
    static final int        BaseEscapeParsingYaccProd_l_ParameterComponent2 = 23;
    static final int        BaseEscapeParsingYaccProd_l_ProcedureNameComponent1 = 24;
    static final int        BaseEscapeParsingYaccProd_l_ProcedureNameComponent2 = 25;
    static final int        BaseEscapeParsingYaccProd_l_SearchConditionComponent1 = 30;
    static final int        BaseEscapeParsingYaccProd_l_SearchConditionComponent2 = 31;
    static final int        BaseEscapeParsingYaccProd_l_TableNameComponent1 = 26;
    static final int        BaseEscapeParsingYaccProd_l_TableNameComponent2 = 27;
    static final int        BaseEscapeParsingYaccProd_NumericFunction1 = 32;
    static final int        BaseEscapeParsingYaccProd_NumericFunction2 = 33;
    static final int        BaseEscapeParsingYaccProd_NumericFunction3 = 34;
    static final int        BaseEscapeParsingYaccProd_NumericFunction4 = 35;
    static final int        BaseEscapeParsingYaccProd_NumericFunction5 = 36;
    static final int        BaseEscapeParsingYaccProd_NumericFunction6 = 37;
    static final int        BaseEscapeParsingYaccProd_NumericFunction7 = 38;
    static final int        BaseEscapeParsingYaccProd_NumericFunction8 = 39;
    static final int        BaseEscapeParsingYaccProd_NumericFunction9 = 40;
    static final int        BaseEscapeParsingYaccProd_NumericFunction10 = 41;
    static final int        BaseEscapeParsingYaccProd_NumericFunction11 = 42;
    static final int        BaseEscapeParsingYaccProd_NumericFunction12 = 43;
    static final int        BaseEscapeParsingYaccProd_NumericFunction13 = 44;
    static final int        BaseEscapeParsingYaccProd_NumericFunction14 = 45;
    static final int        BaseEscapeParsingYaccProd_NumericFunction15 = 46;
    static final int        BaseEscapeParsingYaccProd_NumericFunction16 = 47;
    static final int        BaseEscapeParsingYaccProd_NumericFunction17 = 48;
    static final int        BaseEscapeParsingYaccProd_NumericFunction18 = 49;
    static final int        BaseEscapeParsingYaccProd_NumericFunction19 = 50;
    static final int        BaseEscapeParsingYaccProd_NumericFunction20 = 51;
    static final int        BaseEscapeParsingYaccProd_NumericFunction21 = 52;
    static final int        BaseEscapeParsingYaccProd_NumericFunction22 = 53;
    static final int        BaseEscapeParsingYaccProd_NumericFunction23 = 54;
    static final int        BaseEscapeParsingYaccProd_NumericFunction24 = 55;
    static final int        BaseEscapeParsingYaccProd_NumericFunction25 = 56;
    static final int        BaseEscapeParsingYaccProd_o_CorrelationName1 = 57;
    static final int        BaseEscapeParsingYaccProd_o_CorrelationName2 = 58;
    static final int        BaseEscapeParsingYaccProd_OuterJoin1 = 59;
    static final int        BaseEscapeParsingYaccProd_OuterJoin2 = 60;
    static final int        BaseEscapeParsingYaccProd_Parameter1 = 61;
    static final int        BaseEscapeParsingYaccProd_Parameter2 = 62;
    static final int        BaseEscapeParsingYaccProd_ParameterComponent1 = 63;
    static final int        BaseEscapeParsingYaccProd_ParameterComponent2 = 64;
    static final int        BaseEscapeParsingYaccProd_ParameterComponent3 = 65;
    static final int        BaseEscapeParsingYaccProd_ParameterComponent4 = 66;
    static final int        BaseEscapeParsingYaccProd_ParameterComponent5 = 67;
    static final int        BaseEscapeParsingYaccProd_ParameterComponent6 = 68;
    static final int        BaseEscapeParsingYaccProd_ParameterComponent7 = 69;
    static final int        BaseEscapeParsingYaccProd_ParameterComponent8 = 70;
    static final int        BaseEscapeParsingYaccProd_ParameterComponent9 = 71;
    static final int        BaseEscapeParsingYaccProd_ParameterComponent10 = 72;
    static final int        BaseEscapeParsingYaccProd_ParameterComponent11 = 73;
    static final int        BaseEscapeParsingYaccProd_ParameterComponent12 = 74;
    static final int        BaseEscapeParsingYaccProd_ProcedureName1 = 75;
    static final int        BaseEscapeParsingYaccProd_ProcedureName2 = 76;
    static final int        BaseEscapeParsingYaccProd_ProcedureNameComponent1 = 77;
    static final int        BaseEscapeParsingYaccProd_ProcedureNameComponent2 = 78;
    static final int        BaseEscapeParsingYaccProd_ProcedureNameComponent3 = 79;
    static final int        BaseEscapeParsingYaccProd_ProcedureNameComponent4 = 80;
    static final int        BaseEscapeParsingYaccProd_ProcedureNameComponent5 = 81;
    static final int        BaseEscapeParsingYaccProd_ProcedureNameComponent6 = 82;
    static final int        BaseEscapeParsingYaccProd_ScalarFunction1 = 83;
    static final int        BaseEscapeParsingYaccProd_ScalarFunction2 = 84;
    static final int        BaseEscapeParsingYaccProd_ScalarFunction3 = 85;
    static final int        BaseEscapeParsingYaccProd_ScalarFunction4 = 86;
    static final int        BaseEscapeParsingYaccProd_ScalarFunction5 = 87;
    static final int        BaseEscapeParsingYaccProd_SearchCondition = 88;
    static final int        BaseEscapeParsingYaccProd_SearchConditionComponent1 = 89;
    static final int        BaseEscapeParsingYaccProd_SearchConditionComponent2 = 90;
    static final int        BaseEscapeParsingYaccProd_SearchConditionComponent3 = 91;
    static final int        BaseEscapeParsingYaccProd_SearchConditionComponent4 = 92;
    static final int        BaseEscapeParsingYaccProd_SearchConditionComponent5 = 93;
    static final int        BaseEscapeParsingYaccProd_SearchConditionComponent6 = 94;
    static final int        BaseEscapeParsingYaccProd_SearchConditionComponent7 = 95;
    static final int        BaseEscapeParsingYaccProd_SearchConditionComponent8 = 96;
    static final int        BaseEscapeParsingYaccProd_SearchConditionComponent9 = 97;
    static final int        BaseEscapeParsingYaccProd_StringFunction1 = 98;
    static final int        BaseEscapeParsingYaccProd_StringFunction2 = 99;
    static final int        BaseEscapeParsingYaccProd_StringFunction3 = 100;
    static final int        BaseEscapeParsingYaccProd_StringFunction4 = 101;
    static final int        BaseEscapeParsingYaccProd_StringFunction5 = 102;
    static final int        BaseEscapeParsingYaccProd_StringFunction6 = 103;
    static final int        BaseEscapeParsingYaccProd_StringFunction7 = 104;
    static final int        BaseEscapeParsingYaccProd_StringFunction8 = 105;
    static final int        BaseEscapeParsingYaccProd_StringFunction9 = 106;
    static final int        BaseEscapeParsingYaccProd_StringFunction10 = 107;
    static final int        BaseEscapeParsingYaccProd_StringFunction11 = 108;
    static final int        BaseEscapeParsingYaccProd_StringFunction12 = 109;
    static final int        BaseEscapeParsingYaccProd_StringFunction13 = 110;
    static final int        BaseEscapeParsingYaccProd_StringFunction14 = 111;
    static final int        BaseEscapeParsingYaccProd_StringFunction15 = 112;
    static final int        BaseEscapeParsingYaccProd_StringFunction16 = 113;
    static final int        BaseEscapeParsingYaccProd_StringFunction17 = 114;
    static final int        BaseEscapeParsingYaccProd_StringFunction18 = 115;
    static final int        BaseEscapeParsingYaccProd_StringFunction19 = 116;
    static final int        BaseEscapeParsingYaccProd_StringFunction20 = 117;
    static final int        BaseEscapeParsingYaccProd_StringFunction21 = 118;
    static final int        BaseEscapeParsingYaccProd_StringFunction22 = 119;
    static final int        BaseEscapeParsingYaccProd_StringFunction23 = 120;
    static final int        BaseEscapeParsingYaccProd_StringFunction24 = 121;
    static final int        BaseEscapeParsingYaccProd_SystemFunction1 = 122;
    static final int        BaseEscapeParsingYaccProd_SystemFunction2 = 123;
    static final int        BaseEscapeParsingYaccProd_SystemFunction3 = 124;
    static final int        BaseEscapeParsingYaccProd_TableName = 126;
    static final int        BaseEscapeParsingYaccProd_TimestampBegin1 = 128;
    static final int        BaseEscapeParsingYaccProd_TimestampBegin2 = 129;
    static final int        BaseEscapeParsingYaccProd_TimestampBegin3 = 130;
    static final int        BaseEscapeParsingYaccProd_TimestampFunction1 = 131;
    static final int        BaseEscapeParsingYaccProd_TimestampFunction2 = 132;
    static final int        BaseEscapeParsingYaccProd_TimestampFunction3 = 133;
    static final int        BaseEscapeParsingYaccProd_TimestampFunction4 = 134;
    static final int        BaseEscapeParsingYaccProd_TimestampFunction5 = 135;
    static final int        BaseEscapeParsingYaccProd_TimestampFunction6 = 136;
    static final int        BaseEscapeParsingYaccProd_TimestampFunction7 = 137;
    static final int        BaseEscapeParsingYaccProd_TimestampFunction8 = 138;
    static final int        BaseEscapeParsingYaccProd_TimestampFunction9 = 139;
    static final int        BaseEscapeParsingYaccProd_TimestampFunction10 = 140;
    static final int        BaseEscapeParsingYaccProd_TimestampFunction11 = 141;
    static final int        BaseEscapeParsingYaccProd_TimestampFunction12 = 142;
    static final int        BaseEscapeParsingYaccProd_TimestampFunction13 = 143;
    static final int        BaseEscapeParsingYaccProd_TimestampFunction14 = 144;
    static final int        BaseEscapeParsingYaccProd_TimestampFunction15 = 145;
    static final int        BaseEscapeParsingYaccProd_TimestampFunction16 = 146;
    static final int        BaseEscapeParsingYaccProd_TimestampFunction17 = 147;
    static final int        BaseEscapeParsingYaccProd_TimestampFunction18 = 148;
    static final int        BaseEscapeParsingYaccProd_TimestampFunction19 = 149;
    static final int        BaseEscapeParsingYaccProd_TimestampFunction20 = 150;
    static final int        BaseEscapeParsingYaccProd_TimestampFunction21 = 151;
    static final int        BaseEscapeParsingYaccProd_TimestampFunction22 = 152;
    static final int        BaseEscapeParsingYaccProd_TimestampFunction23 = 153;
    static final int        BaseEscapeParsingYaccProd_TimestampFunction24 = 154;
    static final int        BaseEscapeParsingYaccProd_TimestampFunction25 = 155;
    
    private static String        footprint	= "$Revision:   1.14.1.0  $";
    
    public BaseEscapeParsingYacc(SSYaccTable table, SSLex lexer)
    {
        // Only hands the table and lexer to SSYacc; no escape object exists until a reduction
        // first calls one of the get...Escape methods.
        super(table, lexer);
    }
    
    	/** Instantiates a new StringBuffer for the parameterString, if necessary */
	private final StringBuffer getParameterString() 
	{
		// The buffer is created on demand because both Parameter reductions set the field back to
		// null after handing the buffer to the escape. The first component of the next parameter
		// therefore starts a fresh buffer instead of appending to one the escape already holds.
		if (parameterString == null) 
			parameterString = new StringBuffer();
		return parameterString;
	}
    
    /*
     * set the escape type & type text in the given escape object
     */
    private final void setEscapeTypeInfo(BaseEscape escape, int escapeType, String escapeTypeText) {
        // Both setters run on an object obtained through a getter, so the escape already exists by
        // the time these lines run and the getter's kind assertion has been evaluated.
        escape.setEscapeType(escapeType);
        escape.setEscapeTypeText(escapeTypeText);
    }
    
    /*
     * set the function type & text in the FunctionEscape
     */
    private final void setFunctionEscapeTypeInfo(int type, String typeText) {
        // Each getFunctionEscape call creates the function escape if no escape exists yet, so a
        // function-name reduction works even before FunctionBegin is reduced. If another kind was
        // created first, the getter's assertion condition is false.
        getFunctionEscape().setFunctionType(type);
        getFunctionEscape().setFunctionTypeText(typeText);
    }
    
    /*
     * Callback from SSYacc to report parse errors
     */
    @Override
    public boolean error(int currentState, SSLexLexeme lookahead) {
        
        // For a lookahead token of -1 the lexeme text is left out. Key 6038 gets two arguments,
        // line then offset; any other token uses key 6037 with three arguments: lexeme text, line
        // and offset.
        if(lookahead.token() == -1) {
            // Both the key and a newly allocated array replace earlier values, so after several
            // errors only the last one is visible through the getters.
            errorReasonKey = 6038;
            errorReasonArgs = new String[2];
            errorReasonArgs[0] = String.valueOf(lookahead.line());
            errorReasonArgs[1] = String.valueOf(lookahead.offset());
        }
        else {
            errorReasonKey = 6037;
            errorReasonArgs = new String[3];
            // The lexeme is copied into a new String so the stored argument does not depend on the
            // lexeme object after parsing moves on.
            errorReasonArgs[0] = new String(lookahead.lexeme());
            errorReasonArgs[1] = String.valueOf(lookahead.line());
            errorReasonArgs[2] = String.valueOf(lookahead.offset());
        }
        
        return true;
    }
    
        /*
	 * return the current callEscape object,
     * or create a new one of the appropriate type if none exists
     */
    final BaseCallEscape getCallEscape() {
        // Lazy creation: on a fresh parser the first call creates a BaseCallEscape and sets
        // callEscape. Later calls return the same object, because nothing here sets escape back to
        // null.
        if(escape == null) {
            escape = new BaseCallEscape();
            callEscape = true;
        }
        // The condition holds only when the call flag is set and every other flag is clear, so it
        // is false whenever escape was first created by a different getter.
        UtilDebug.assert_("Building multiple escape semantic objects.",
				callEscape && !(timestampEscape || functionEscape ||
								joinEscape || escapeEscape));
        return	(BaseCallEscape) escape;
    }
    
        /*
	 * WARNING: The caller must NOT modify the contents of the (usually null) array.
	 */
    public final String[] getErrorReasonArgs() {return errorReasonArgs;}
    /**
     * errorReasonKey stays 0, the int default, and errorReasonArgs stays null until error runs;
     * after that both hold the values from the most recent error.
     */
    public final int      getErrorReasonKey()  {return errorReasonKey;}

    	
	/*
	 * return the current escape object,
     * or null if none has been built
     */
    final BaseEscape getEscape() { return escape; }
    
        /*
	 * return the current escapeEscape object,
     * or create a new one of the appropriate type if none exists
	 */
	final BaseEscapeEscape getEscapeEscape() {
		// Same lazy pattern as getCallEscape, for the escape-escape kind; only the first creating
		// getter sets its flag.
		if(escape == null) {
			escape = new BaseEscapeEscape();
			escapeEscape = true;
		}
        // False when escape was first created as any other kind, since escapeEscape is then still
        // false.
        UtilDebug.assert_("Building multiple escape semantic objects.",
						  escapeEscape && !(callEscape || timestampEscape 
											|| functionEscape || joinEscape)
					);
		return	(BaseEscapeEscape) escape ;
	}
    
    	/*
	 * return the current escape object, cast to BaseEscapeParameterList,
	 * or null if its escape type takes no parameter list
     */
	final BaseEscapeParameterList getEscapeParameterList() {
	    // Codes 4, 7 and 6 are the ones FunctionBegin, CallBegin1 and CallBegin2 assign, so
	    // parameters are collected only for function and call escapes. For codes 5, 1, 2, 3 and 8
	    // (join, timestamp and escape escapes) this returns null, and the Parameter reductions
	    // then discard the collected text.
	    if (escape != null && (escape.getEscapeType() == 4 ||
	    	escape.getEscapeType() == 7 || 
	    	escape.getEscapeType() == 6))
	    		return (BaseEscapeParameterList) escape;
	    else	return null;
	}
	 
    /*
     * return the current functionEscape object,
     * or create a new one of the appropriate type if none exists
     */
    final BaseFunctionEscape getFunctionEscape() {
        // Creates a BaseFunctionEscape on first use; a function-name reduction may be the first to
        // get here, before FunctionBegin.
        if(escape == null) {
            escape = new BaseFunctionEscape();
            functionEscape = true;
        }
        // Requires the function flag and no other flag; the check runs after creation, so a
        // brand-new object always satisfies it.
        UtilDebug.assert_("Building multiple escape semantic objects.",
						  !callEscape && !timestampEscape && functionEscape && !(joinEscape || escapeEscape)
						  );
        return (BaseFunctionEscape) escape;
    }
    
    /*
     * return the current joinEscape object,
     * or create a new one of the appropriate type if none exists
     */
    final BaseJoinEscape getJoinEscape() {
        // Creates the join escape on first use; the join cases below reach it many times per parse
        // through this one object.
        if(escape == null) {
            escape = new BaseJoinEscape();
            joinEscape = true;
        }
        // False if a call, timestamp, function or escape-escape object was created first.
        UtilDebug.assert_("Building multiple escape semantic objects.",
						  !(callEscape || timestampEscape || functionEscape)
						  && joinEscape && !escapeEscape
						  );
        return (BaseJoinEscape) escape;
    }
    
    /*
     * given an element # on the stack, return the associated lexeme text
     */
    public final String getLexemeTextFromElement(int element) {
        // The element number indexes the symbols of the production being reduced.
        return (new String(elementFromProduction(element)
						   .lexeme().lexeme()));
    }

    /*
     * given an element # on the stack, return the associated ParseInfoTreeNode
     */
    public final BaseParseInfoTreeNode getParseInfoTreeNodeFromElement(int element) {
        // Returns the node that reduce attached when that symbol's production was reduced;
        // productions that left ptn null hand up null. The cast relies on stackElement always
        // returning this subclass.
        return (((BaseEscapeParsingYaccStackElement) elementFromProduction(element))
				.getParseInfoTreeNode());
    }
    
        /*
	 * return the current timestampEscape object,
     * or create a new one of the appropriate type if none exists
     */
	final BaseTimestampEscape getTimestampEscape() {
		// Creates the timestamp escape on first use; Escape1 to Escape3 and the three
		// TimestampBegin cases all share it.
		if(escape == null) {
			escape = new BaseTimestampEscape();
			timestampEscape = true;
		}
        // Holds only when timestampEscape is the single flag set.
        UtilDebug.assert_("Building multiple escape semantic objects.",
						  !callEscape && timestampEscape && !(functionEscape || joinEscape || escapeEscape));
		return	(BaseTimestampEscape) escape;
	}
    
    @Override
    public SSYaccStackElement reduce(int productionID, int cSymbols) {
        
        // ptn is attached to the new stack element after the switch. This is how a node built in a
        // child reduction reaches the parent reduction that reads it with
        // getParseInfoTreeNodeFromElement.
        BaseParseInfoTreeNode ptn = null; // In most cases, no semantics objects (e.g. ParseInfoTree nodes)
        // need to be calculated
        
        switch(productionID) {
			
		// Productions with no semantic action still need a case so they do not reach the default
		// branch and fail its assertion.
		case BaseEscapeParsingYaccProd_l_CorrelationNameComponent1 :
		case BaseEscapeParsingYaccProd_l_CorrelationNameComponent2 :
			break;
		
		case BaseEscapeParsingYaccProd_CorrelationNameComponent :
		{    
			BaseJoinEscape je = getJoinEscape() ;
            // Table-name and correlation-name components share parserBuiltTableReferenceName.
            // After a clear to the empty string, lexemes A then B give AB. The TableName and
            // o_CorrelationName1 cases read and clear it, so each name must be consumed before the
            // next name's components start appending.
            je.parserBuiltTableReferenceName = 
				je.parserBuiltTableReferenceName + getLexemeTextFromElement(0) ;
			break ;
		}
		case BaseEscapeParsingYaccProd_EscapeBegin : {
			// Calls resetEscapeData on the escape-escape object, creating it first if none exists,
			// before Escape8 records its type and character.
			getEscapeEscape().resetEscapeData() ;
			break;
		}
		case	BaseEscapeParsingYaccProd_Escape1 :
		{
			// Element 3 holds the text passed to setDate; Escape2 reads the same position for the
			// time.
			getTimestampEscape().setDate(getLexemeTextFromElement(3));
			break;
		}
		case	BaseEscapeParsingYaccProd_Escape2 :
		{
			getTimestampEscape().setTime(getLexemeTextFromElement(3));
			break;
		}
		case	BaseEscapeParsingYaccProd_Escape3 :
		{
			// The timestamp takes two parts: elements 3 and 4 of the production, in that order.
			getTimestampEscape().setTimestamp(getLexemeTextFromElement(3), getLexemeTextFromElement(4));
			break;
		}
		// No action for these three escape forms; they are listed only to avoid the default
		// assertion.
		case	BaseEscapeParsingYaccProd_Escape4 :
		case	BaseEscapeParsingYaccProd_Escape5 :
		case	BaseEscapeParsingYaccProd_Escape6 :
			break;
		
		case	BaseEscapeParsingYaccProd_Escape7 :
		{
			// The node carried by element 2 becomes the root of the join's parse-info tree; if
			// that element's reduction attached no node, the root is set to null.
			ptn = getParseInfoTreeNodeFromElement(2);
			getJoinEscape().parseInfoTree.setRootNode(ptn);
			break;
		}
		
		case	BaseEscapeParsingYaccProd_Escape8 :
		{
			// Code 8 and the first six characters of element 2's text become the type info;
			// substring(0,6) throws StringIndexOutOfBoundsException if that text has fewer than
			// six characters.
			setEscapeTypeInfo(getEscapeEscape() , 8 , getLexemeTextFromElement(2).substring(0,6));
			// The full text of element 2, not the six-character prefix, goes to
			// setEscapeCharacter.
			getEscapeEscape().setEscapeCharacter(getLexemeTextFromElement(2));
			break;
		}
		case BaseEscapeParsingYaccProd_FunctionBegin : {
			// Resets the function escape, then records code 4 with element 0's text. Code 4 is one
			// that getEscapeParameterList accepts, so this function's parameters are collected.
			getFunctionEscape().resetEscapeData();
			setEscapeTypeInfo(getFunctionEscape(), 4 ,
							  getLexemeTextFromElement(0));
			break;
		}
		
		case BaseEscapeParsingYaccProd_JoinBegin : {
			// Join escapes get code 5, which getEscapeParameterList rejects, so parameter text
			// reduced inside a join is discarded.
			getJoinEscape().resetEscapeData();
			setEscapeTypeInfo(getJoinEscape(), 5 ,
							  getLexemeTextFromElement(0));
			break;
		}
        case BaseEscapeParsingYaccProd_JoinType1 : {
            // Each of the three join types yields a bare operator node, which rides up on this
            // stack element for a parent production to pick up.
            ptn = getJoinEscape().parseInfoTree.createNode(BaseEscapeParseInfoTreeNode.LEFT_OUTER_JOIN_OP);
            break;
        }
        case BaseEscapeParsingYaccProd_JoinType2 : {
            ptn = getJoinEscape().parseInfoTree.createNode(BaseEscapeParseInfoTreeNode.RIGHT_OUTER_JOIN_OP);
            break;
        }
        case BaseEscapeParsingYaccProd_JoinType3 : {
            ptn = getJoinEscape().parseInfoTree.createNode(BaseEscapeParseInfoTreeNode.FULL_OUTER_JOIN_OP);
            break;
        }
		case BaseEscapeParsingYaccProd_l_Parameter1 :  {
			break ;
		}
        
		
		case BaseEscapeParsingYaccProd_l_Parameter2 :  {
            break;
        }
        
		case BaseEscapeParsingYaccProd_l_ParameterComponent1 :
		case BaseEscapeParsingYaccProd_l_ParameterComponent2 :
			break ;
        
		case BaseEscapeParsingYaccProd_Parameter1 : {
		    // The add runs only when the current escape accepts parameters, but parameterString is
		    // cleared in every case. The buffer is passed as it is, and it is null if no component
		    // was appended since the last clear.
		    if (getEscapeParameterList() != null)    
       		getEscapeParameterList().addParameter(parameterString);
       		// Clearing gives the buffer over to the escape; the next ParameterComponent starts a
       		// new one through getParameterString.
       		parameterString = null;
            break;
        }
        
        case BaseEscapeParsingYaccProd_Parameter2 : {
            // Same action as Parameter1, including the unconditional clear.
            if (getEscapeParameterList() != null)    
       		getEscapeParameterList().addParameter(parameterString);
       		parameterString = null;
            break;
        }   
        case BaseEscapeParsingYaccProd_ParameterComponent1 :  {
            // All twelve ParameterComponent cases append element 0's text the same way. Lexemes A,
            // B and C therefore make one parameter ABC, with no separator added, so any spacing
            // has to come from the lexemes themselves.
            getParameterString().append(getLexemeTextFromElement(0)) ;
           	break ;
       }
		case BaseEscapeParsingYaccProd_ParameterComponent2 :  {
			getParameterString().append(getLexemeTextFromElement(0)) ;
			break ;
		}
		case BaseEscapeParsingYaccProd_ParameterComponent3 :  {
			getParameterString().append(getLexemeTextFromElement(0)) ;
			break ;
        }
		case BaseEscapeParsingYaccProd_ParameterComponent4 :  {
			getParameterString().append(getLexemeTextFromElement(0)) ;
			break ;
        }
		case BaseEscapeParsingYaccProd_ParameterComponent5 :  {
			getParameterString().append(getLexemeTextFromElement(0)) ;
			break ;
        }
		case BaseEscapeParsingYaccProd_ParameterComponent6 :  {
			getParameterString().append(getLexemeTextFromElement(0)) ;
			break ;
        }
		case BaseEscapeParsingYaccProd_ParameterComponent7 :  {
			getParameterString().append(getLexemeTextFromElement(0)) ;
			break ;
        }
		case BaseEscapeParsingYaccProd_ParameterComponent8 :  {
			getParameterString().append(getLexemeTextFromElement(0)) ;
			break ;
        }
		case BaseEscapeParsingYaccProd_ParameterComponent9 :  {
			getParameterString().append(getLexemeTextFromElement(0)) ;
			break ;
        }
		case BaseEscapeParsingYaccProd_ParameterComponent10 :  {
			getParameterString().append(getLexemeTextFromElement(0)) ;
			break ;
        }                         
		case BaseEscapeParsingYaccProd_ParameterComponent11 :  {
			getParameterString().append(getLexemeTextFromElement(0)) ;
			break ;
        }
		case BaseEscapeParsingYaccProd_ParameterComponent12 :  {
			getParameterString().append(getLexemeTextFromElement(0)) ;
			break ;
        }
		
		// Procedure-name list productions need no action; the name is built by the component cases
		// below.
		case BaseEscapeParsingYaccProd_ProcedureName1 :
		case BaseEscapeParsingYaccProd_ProcedureName2 :
		case BaseEscapeParsingYaccProd_l_ProcedureNameComponent2 :
		case BaseEscapeParsingYaccProd_l_ProcedureNameComponent1 :
			break ;
		
		case BaseEscapeParsingYaccProd_ProcedureNameComponent1 :
		{
			// All six ProcedureNameComponent cases append element 0's text to the call escape's
			// procedureName buffer, so a multi-part name is rebuilt lexeme by lexeme. The call
			// escape is created here if no escape exists yet.
			getCallEscape().procedureName.append(getLexemeTextFromElement(0)) ;
			break ;
		}
        
		case BaseEscapeParsingYaccProd_ProcedureNameComponent2 :
		{
			getCallEscape().procedureName.append(getLexemeTextFromElement(0)) ;
			break ;
		}
        
		case BaseEscapeParsingYaccProd_ProcedureNameComponent3 :
		{
			getCallEscape().procedureName.append(getLexemeTextFromElement(0)) ;
			break ;
		}
        
		case BaseEscapeParsingYaccProd_ProcedureNameComponent4 :
		{
			getCallEscape().procedureName.append(getLexemeTextFromElement(0)) ;
			break ;
		}
        
		case BaseEscapeParsingYaccProd_ProcedureNameComponent5 :
		{
			getCallEscape().procedureName.append(getLexemeTextFromElement(0)) ;
			break ;
		}
        
		case BaseEscapeParsingYaccProd_ProcedureNameComponent6 :
		{
			getCallEscape().procedureName.append(getLexemeTextFromElement(0)) ;
			break ;
		}
        
		// No action; the function type is recorded by the StringFunction, NumericFunction,
		// TimestampFunction, SystemFunction and ConversionFunction cases.
		case BaseEscapeParsingYaccProd_ScalarFunction1 :
		case BaseEscapeParsingYaccProd_ScalarFunction2 :
		case BaseEscapeParsingYaccProd_ScalarFunction3 :
		case BaseEscapeParsingYaccProd_ScalarFunction4 :
		case BaseEscapeParsingYaccProd_ScalarFunction5 :
			break ;
        
		case BaseEscapeParsingYaccProd_SearchCondition :			
		{
			// Wraps the accumulated search-condition text in one SEARCH_CONDITION_OP literal node.
			ptn = getJoinEscape().parseInfoTree.createLiteralNode
				(BaseEscapeParseInfoTreeNode.SEARCH_CONDITION_OP, getJoinEscape().parserBuiltSearchCondition);
			// Clearing the accumulator keeps text from a later condition in the same parse from
			// being prefixed with this one.
			getJoinEscape().parserBuiltSearchCondition = "";
			break ;
		}
	
		case		BaseEscapeParsingYaccProd_l_SearchConditionComponent1 :	
		case		BaseEscapeParsingYaccProd_l_SearchConditionComponent2 : 
			break;
		
	    case		BaseEscapeParsingYaccProd_SearchConditionComponent9 :
		{
			BaseJoinEscape je = getJoinEscape() ;
			// All nine SearchConditionComponent cases append element 0's text with no separator,
			// so the condition string is joined in the order the components are reduced.
			je.parserBuiltSearchCondition = 
				je.parserBuiltSearchCondition + getLexemeTextFromElement(0) ;
			break ;
		}
	
		case		BaseEscapeParsingYaccProd_SearchConditionComponent8 :
		{
			BaseJoinEscape je = getJoinEscape() ;
			je.parserBuiltSearchCondition = 
				je.parserBuiltSearchCondition + getLexemeTextFromElement(0) ;
			break ;
		}
	
		case		BaseEscapeParsingYaccProd_SearchConditionComponent7 :
		{
			BaseJoinEscape je = getJoinEscape() ;
			je.parserBuiltSearchCondition = 
				je.parserBuiltSearchCondition + getLexemeTextFromElement(0) ;
			break ;
		}
	
		case		BaseEscapeParsingYaccProd_SearchConditionComponent6 :
		{
			BaseJoinEscape je = getJoinEscape() ;
			je.parserBuiltSearchCondition = 
				je.parserBuiltSearchCondition + getLexemeTextFromElement(0) ;
			break ;
		}
	
		case		BaseEscapeParsingYaccProd_SearchConditionComponent5 :
		{
			BaseJoinEscape je = getJoinEscape() ;
			je.parserBuiltSearchCondition = 
				je.parserBuiltSearchCondition + getLexemeTextFromElement(0) ;
			break ;
		}
		
		case	BaseEscapeParsingYaccProd_SearchConditionComponent4 :
		{
			BaseJoinEscape je = getJoinEscape() ;
			je.parserBuiltSearchCondition = 
				je.parserBuiltSearchCondition + getLexemeTextFromElement(0) ;
			break ;
		}
	
		case	BaseEscapeParsingYaccProd_SearchConditionComponent3 :
		{
			BaseJoinEscape je = getJoinEscape() ;
			je.parserBuiltSearchCondition = 
				je.parserBuiltSearchCondition + getLexemeTextFromElement(0) ;
			break ;
		}
	
		case	BaseEscapeParsingYaccProd_SearchConditionComponent2 :
		{
			BaseJoinEscape je = getJoinEscape() ;
			je.parserBuiltSearchCondition = 
				je.parserBuiltSearchCondition + getLexemeTextFromElement(0) ;
			break ;
		}
	
		case	BaseEscapeParsingYaccProd_SearchConditionComponent1 :
		{
			BaseJoinEscape je = getJoinEscape() ;
			je.parserBuiltSearchCondition = 
				je.parserBuiltSearchCondition + getLexemeTextFromElement(0) ;
			break ;
		}
	
	  	case BaseEscapeParsingYaccProd_CallBegin1 : {
			// Resets the call escape, then records code 7 with its type text taken from element 2
			// rather than element 0.
			getCallEscape().resetEscapeData();
			// Set the type of this escape
			setEscapeTypeInfo(getCallEscape(), 7 ,
							  getLexemeTextFromElement(2));
			break;
		}
        		
		
		case BaseEscapeParsingYaccProd_CallBegin2 : {
			getCallEscape().resetEscapeData() ;
			// The other call form gets code 6 and takes its type text from element 0; both 6 and 7
			// make getEscapeParameterList return the call escape.
			setEscapeTypeInfo(getCallEscape() , 6 , getLexemeTextFromElement(0));
			break ;
		}

		case BaseEscapeParsingYaccProd_StringFunction1 : {
			// Each function-name production stores its own code with element 0's text.
			// StringFunction1 to 12 store codes 1 to 12.
			setFunctionEscapeTypeInfo(1,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_StringFunction2 : {
			setFunctionEscapeTypeInfo(2,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_StringFunction3 : {
			setFunctionEscapeTypeInfo(3,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_StringFunction4 : {
			setFunctionEscapeTypeInfo(4,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_StringFunction5 : {
			setFunctionEscapeTypeInfo(5,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_StringFunction6 : {
			setFunctionEscapeTypeInfo(6,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_StringFunction7 : {
			setFunctionEscapeTypeInfo(7,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_StringFunction8 : {
			setFunctionEscapeTypeInfo(8,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_StringFunction9 : {
			setFunctionEscapeTypeInfo(9,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_StringFunction10 : {
			setFunctionEscapeTypeInfo(10,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_StringFunction11 : {
			setFunctionEscapeTypeInfo(11,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_StringFunction12 : {
			setFunctionEscapeTypeInfo(12,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_StringFunction13 : {
			// StringFunction13 stores the same code as StringFunction12. From here on,
			// StringFunctionN stores N-1, so StringFunction24 stores 23.
			setFunctionEscapeTypeInfo(12,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_StringFunction14 : {
			setFunctionEscapeTypeInfo(13,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_StringFunction15 : {
			setFunctionEscapeTypeInfo(14,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_StringFunction16 : {
			setFunctionEscapeTypeInfo(15,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_StringFunction17 : {
			setFunctionEscapeTypeInfo(16,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_StringFunction18 : {
			setFunctionEscapeTypeInfo(17,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_StringFunction19 : {
			setFunctionEscapeTypeInfo(18,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_StringFunction20 : {
			setFunctionEscapeTypeInfo(19,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_StringFunction21 : {
			setFunctionEscapeTypeInfo(20,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_StringFunction22 : {
			setFunctionEscapeTypeInfo(21,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_StringFunction23 : {
			setFunctionEscapeTypeInfo(22,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_StringFunction24 : {
			setFunctionEscapeTypeInfo(23,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_NumericFunction1 : {
			// NumericFunction1 starts at 24, right after the last string code. NumericFunctionN
			// stores N+23 up to NumericFunction18, which stores 41.
			setFunctionEscapeTypeInfo(24,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_NumericFunction2 : {
			setFunctionEscapeTypeInfo(25,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_NumericFunction3 : {
			setFunctionEscapeTypeInfo(26,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_NumericFunction4 : {
			setFunctionEscapeTypeInfo(27,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_NumericFunction5 : {
			setFunctionEscapeTypeInfo(28,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_NumericFunction6 : {
			setFunctionEscapeTypeInfo(29,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_NumericFunction7 : {
			setFunctionEscapeTypeInfo(30,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_NumericFunction8 : {
			setFunctionEscapeTypeInfo(31,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_NumericFunction9 : {
			setFunctionEscapeTypeInfo(32,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_NumericFunction10 : {
			setFunctionEscapeTypeInfo(33,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_NumericFunction11 : {
			setFunctionEscapeTypeInfo(34,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_NumericFunction12 : {
			setFunctionEscapeTypeInfo(35,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_NumericFunction13 : {
			setFunctionEscapeTypeInfo(36,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_NumericFunction14 : {
			setFunctionEscapeTypeInfo(37,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_NumericFunction15 : {
			setFunctionEscapeTypeInfo(38,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_NumericFunction16 : {
			setFunctionEscapeTypeInfo(39,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_NumericFunction17 : {
			setFunctionEscapeTypeInfo(40,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_NumericFunction18 : {
			setFunctionEscapeTypeInfo(41,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_NumericFunction19 : {
			// Shares code 41 with NumericFunction18. From here NumericFunctionN stores N+22,
			// ending at 47 for NumericFunction25.
			setFunctionEscapeTypeInfo(41,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_NumericFunction20 : {
			setFunctionEscapeTypeInfo(42,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_NumericFunction21 : {
			setFunctionEscapeTypeInfo(43,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_NumericFunction22 : {
			setFunctionEscapeTypeInfo(44,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_NumericFunction23 : {
			setFunctionEscapeTypeInfo(45,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_NumericFunction24 : {
			setFunctionEscapeTypeInfo(46,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_NumericFunction25 : {
			setFunctionEscapeTypeInfo(47,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_TimestampFunction1 : {
			// TimestampFunction1 stores 48, continuing after the last numeric code 47.
			setFunctionEscapeTypeInfo(48,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_TimestampFunction2 : {
			// TimestampFunction2, 3 and 4 all store 49, and 5, 6 and 7 all store 50. From
			// TimestampFunction8 on the code is N+43, so TimestampFunction25 stores 68.
			setFunctionEscapeTypeInfo(49,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_TimestampFunction3 : {
			setFunctionEscapeTypeInfo(49,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_TimestampFunction4 : {
			setFunctionEscapeTypeInfo(49,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_TimestampFunction5 : {
			setFunctionEscapeTypeInfo(50,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_TimestampFunction6 : {
			setFunctionEscapeTypeInfo(50,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_TimestampFunction7 : {
			setFunctionEscapeTypeInfo(50,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_TimestampFunction8 : {
			setFunctionEscapeTypeInfo(51,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_TimestampFunction9 : {
			setFunctionEscapeTypeInfo(52,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_TimestampFunction10 : {
			setFunctionEscapeTypeInfo(53,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_TimestampFunction11 : {
			setFunctionEscapeTypeInfo(54,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_TimestampFunction12 : {
			setFunctionEscapeTypeInfo(55,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_TimestampFunction13 : {
			setFunctionEscapeTypeInfo(56,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_TimestampFunction14 : {
			setFunctionEscapeTypeInfo(57,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_TimestampFunction15 : {
			setFunctionEscapeTypeInfo(58,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_TimestampFunction16 : {
			setFunctionEscapeTypeInfo(59,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_TimestampFunction17 : {
			setFunctionEscapeTypeInfo(60,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_TimestampFunction18 : {
			setFunctionEscapeTypeInfo(61,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_TimestampFunction19 : {
			setFunctionEscapeTypeInfo(62,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_TimestampFunction20 : {
			setFunctionEscapeTypeInfo(63,
									  getLexemeTextFromElement(0));
			break;
		}	
		case BaseEscapeParsingYaccProd_TimestampFunction21 : {
			setFunctionEscapeTypeInfo(64,
									  getLexemeTextFromElement(0));
			break;
		}	
		case BaseEscapeParsingYaccProd_TimestampFunction22 : {
			setFunctionEscapeTypeInfo(65,
									  getLexemeTextFromElement(0));
			break;
		}	
		case BaseEscapeParsingYaccProd_TimestampFunction23 : {
			setFunctionEscapeTypeInfo(66,
									  getLexemeTextFromElement(0));
			break;
		}	
		case BaseEscapeParsingYaccProd_TimestampFunction24 : {
			setFunctionEscapeTypeInfo(67,
									  getLexemeTextFromElement(0));
			break;
		}	
		case BaseEscapeParsingYaccProd_TimestampFunction25 : {
			setFunctionEscapeTypeInfo(68,
									  getLexemeTextFromElement(0));
			break;
		}	
		
		case BaseEscapeParsingYaccProd_SystemFunction1 : {
			// The three system functions store 69 to 71, continuing after the last timestamp code
			// 68.
			setFunctionEscapeTypeInfo(69,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_SystemFunction2 : {
			setFunctionEscapeTypeInfo(70,
									  getLexemeTextFromElement(0));
			break;
		}
		case BaseEscapeParsingYaccProd_SystemFunction3 : {
			setFunctionEscapeTypeInfo(71,
									  getLexemeTextFromElement(0));
			break;
		}
		
		case BaseEscapeParsingYaccProd_ConversionFunction : {
			// The conversion function stores 72, the highest function code set in this switch.
			setFunctionEscapeTypeInfo(72,
									  getLexemeTextFromElement(0));
			break;
		}
		
		case BaseEscapeParsingYaccProd_TableReference : {
			// The nodes carried by elements 0 and 1 are linked as siblings first; createParentNode
			// then receives only origNode and builds a TABLE_REFERENCE_OP node over it, which
			// becomes this production's result.
			BaseParseInfoTreeNode origNode = getParseInfoTreeNodeFromElement(0);
			getJoinEscape().parseInfoTree.connectSiblings(origNode,
																		getParseInfoTreeNodeFromElement(1));
			ptn = getJoinEscape().parseInfoTree.createParentNode
				(BaseEscapeParseInfoTreeNode.TABLE_REFERENCE_OP, origNode);
			
			break ;
		}
		
		// No action for the list and CorrelationName productions; names are accumulated by the
		// component cases and consumed by TableName and o_CorrelationName1.
		case BaseEscapeParsingYaccProd_l_TableNameComponent1 :
		case BaseEscapeParsingYaccProd_l_TableNameComponent2 :		
        case BaseEscapeParsingYaccProd_CorrelationName :
        {
            break ;
        }
		
		case BaseEscapeParsingYaccProd_TableNameComponent :
		{    
			// Same accumulation as CorrelationNameComponent: element 0's text is appended to the
			// shared table-reference name string.
			BaseJoinEscape je = getJoinEscape() ;
			je.parserBuiltTableReferenceName = 
				je.parserBuiltTableReferenceName + getLexemeTextFromElement(0) ;
			break ;
		}
        case BaseEscapeParsingYaccProd_o_CorrelationName1 : {
			// The accumulated name becomes a CORRELATION_NAME_OP literal, and that literal is
			// wrapped in an O_CORRELATION_NAME_OP parent, which is what travels up the stack.
			ptn = getJoinEscape().parseInfoTree.createLiteralNode
				(BaseEscapeParseInfoTreeNode.CORRELATION_NAME_OP,
				 getJoinEscape().parserBuiltTableReferenceName) ;
			ptn = getJoinEscape().parseInfoTree.createParentNode
				(BaseEscapeParseInfoTreeNode.O_CORRELATION_NAME_OP, ptn) ;
			// Clearing keeps the next table reference's components from extending this correlation
			// name.
			getJoinEscape().parserBuiltTableReferenceName = "";
			break ;
		}
        case BaseEscapeParsingYaccProd_o_CorrelationName2 : {
			// With no correlation name, an EMPTY_OP child is wrapped instead, so the
			// O_CORRELATION_NAME_OP node has one child either way; the name accumulator is left
			// untouched here.
			ptn = getJoinEscape().parseInfoTree.createNode
				(BaseEscapeParseInfoTreeNode.EMPTY_OP) ;
			ptn = getJoinEscape().parseInfoTree.createParentNode
				(BaseEscapeParseInfoTreeNode.O_CORRELATION_NAME_OP, ptn) ;
			break ;
		}
		
		case BaseEscapeParsingYaccProd_TableName : {
			// The accumulated text becomes a TABLE_NAME_OP literal node.
			ptn = getJoinEscape().parseInfoTree.createLiteralNode
				(BaseEscapeParseInfoTreeNode.TABLE_NAME_OP,
				 getJoinEscape().parserBuiltTableReferenceName) ;
			// Cleared here so correlation-name components reduced afterwards start from the empty
			// string instead of extending the table name.
			getJoinEscape().parserBuiltTableReferenceName = "";
			break ;
		}
		
		case BaseEscapeParsingYaccProd_OuterJoin1 :
		{
			// Nodes from elements 0, 4 and 6 are chained as siblings, then the chain is attached
			// as children of the node from element 1. That node is passed up as this production's
			// result.
			BaseParseInfoTreeNode origNode = getParseInfoTreeNodeFromElement(0) ;
			getJoinEscape().parseInfoTree.connectSiblings(origNode,
						getParseInfoTreeNodeFromElement(4),
						getParseInfoTreeNodeFromElement(6));
			ptn = getParseInfoTreeNodeFromElement(1);
			getJoinEscape().parseInfoTree.connectChild(
					ptn, origNode);
			break;
		}
		
		
		case BaseEscapeParsingYaccProd_OuterJoin2 :
		{
			// Same element positions and the same wiring as OuterJoin1.
			BaseParseInfoTreeNode origNode = getParseInfoTreeNodeFromElement(0) ;
			getJoinEscape().parseInfoTree.connectSiblings(origNode,
						getParseInfoTreeNodeFromElement(4),
						getParseInfoTreeNodeFromElement(6));
			ptn = getParseInfoTreeNodeFromElement(1);
			getJoinEscape().parseInfoTree.connectChild(
					ptn, origNode);
			break;
		}
				
         
            
        case BaseEscapeParsingYaccProd_TimestampBegin1 : {
            // Resets the timestamp escape and records code 2 with element 0's text;
            // TimestampBegin2 records 1 and TimestampBegin3 records 3. getEscapeParameterList
            // accepts none of these codes.
            getTimestampEscape().resetEscapeData();
            setEscapeTypeInfo(getTimestampEscape(), 2,
							  getLexemeTextFromElement(0));
			    break;
        }
        case BaseEscapeParsingYaccProd_TimestampBegin2: {
						getTimestampEscape().resetEscapeData();
						setEscapeTypeInfo(getTimestampEscape(),
										  1,
										  getLexemeTextFromElement(0));
						break;
        }
 		case BaseEscapeParsingYaccProd_TimestampBegin3: {
			getTimestampEscape().resetEscapeData();
			setEscapeTypeInfo(getTimestampEscape(),
							  3, getLexemeTextFromElement(0));
			break;
        }
            
        // Any production number without a case makes the assertion condition false, so every
        // production in the table needs a case here, even an empty one.
        default: UtilDebug.assert_("Unexpected production ID specified by parser", false); break;
        
        } // end switch(productionID)
		
		// A fresh element from stackElement receives ptn, which is null for most productions, and
		// is returned to the SSYacc driver.
		BaseEscapeParsingYaccStackElement element = (BaseEscapeParsingYaccStackElement) stackElement();
		element.setParseInfoTreeNode(ptn);
		return element;
    } // end reduce()
	
    @Override
    public SSYaccStackElement stackElement() {
        // A new element is created on every call. reduce and getParseInfoTreeNodeFromElement cast to this
        // subclass, so the type returned here must not change.
        return new BaseEscapeParsingYaccStackElement();
    }
    
    /*
     * The parser supports only one call escape, join escape, etc. per
     * instance. Once a call escape object, for example, is created, it
     * is available for interrogation for the life of the parser. An escape
     * object will contain data from the last parse attempt only.
     */
    private BaseEscape escape;
    
    /**
     * The getter that first creates escape sets exactly one of these flags, and none is cleared
     * afterwards. Every getter's assertion checks these flags to detect a request for a second
     * kind.
     */
    private boolean callEscape = false, joinEscape = false , timestampEscape = false;
	private boolean functionEscape = false, escapeEscape = false;
	
	/**
	 * Buffer for the parameter currently being built; it is null between parameters and before the
	 * first component.
	 */
	private StringBuffer parameterString ;
	/**
	 * Set only by error: two entries for a lookahead token of -1, three otherwise.
	 */
	private String errorReasonArgs[] ;
	/**
	 * 0 until error runs, then 6037 or 6038 depending on the lookahead token.
	 */
	private int errorReasonKey ;
} // class
