/*
 * Builds the `img` element and the generated JSP for seal tags. `getImgTag` parses the `cert`
 * attribute and stores the raw cert in the session keyed by its decimal serial number. It then
 * joins the id, src, size, title and extra attributes. The generated page reads `certid`, `status`
 * and `vtype` from the query string and loads the cert back from the session. It runs the
 * subclass's seal-building code, wraps the result in a Color or Mark verify decorator and streams
 * the image. A failure there streams the seal from `Util.createExceptionSeal` instead.
 */
package com.tellafen.tinyseal.tag;

import com.tellafen.pki.Cert;
import com.tellafen.pki.CertParse;
import com.tellafen.tinyseal.decorator.verify.VerifyResult;

import javax.servlet.http.HttpServletRequest;

public abstract class TinySealTagSupport extends TinySealBaseTag 
{

	/**
	 * Assigned only in `getImgTag`. The src builder and default titles read it, so they depend on
	 * `getImgTag` having parsed the cert first.
	 */
	private CertParse cp;
	protected CertParse getCertParse(){
		return cp;
	}
	protected String getImgTag() throws Exception{
		try{
		// A parse failure is replaced by a fixed message, and the original exception is not kept
		// as the cause.
		this.cp=new CertParse(new Cert(this.getCert()));
		}catch(Exception e){
			throw new Exception("illegal cert format when generate a seal");
		}
    	
	    StringBuffer sb=new StringBuffer();
	         //make seal  cert in session
	         String sessionid="cert"+cp.getSerialNumberDecString();
	         ((HttpServletRequest)pageContext.getRequest()).getSession().setAttribute(sessionid,this.getCert());
	 	  sb.append("<img ");
	      sb.append(this.getImgTagId());	
	      sb.append(this.getImgTagSrc());
	      sb.append(this.getImgTagHeightAndWidth());
	      sb.append(this.getImgTagTitle());
	      sb.append(this.getOtherImgTagProperties());
	      sb.append(" ></img>");
	 return sb.toString();
 }
	protected String getImgTagId(){
		String id=this.getId();
		// A null or empty id leaves the `id` attribute out.
		if(id==null || id.length()==0){
		return "";
		}else{
		return " id=\""+id+"\"";
		}	
	}
 	protected String getImgTagTitle(){
		String title;
		// Valid selects the valid title and InValid selects the invalid title. Any other status,
		// such as "Unknow", gets the unknown title. A null or empty custom title falls back to the
		// default built from the cert.
		if(this.getVerify().equals(VerifyResult.Valid)){
			title=this.getValidTitle();//valid  title
			if(title==null || title.length()==0)
			title=this.getDefaultValidTitle();
		}else if(this.getVerify().equals(VerifyResult.InValid)){
			title=this.getInValidTitle();//invalid  title
			if(title==null || title.length()==0)
			title=this.getDefaultInValidTitle();
		}else{
        title=this.getUnknowTitile();
        if(title==null || title.length()==0)
		title=this.getDefaultUnknowTitle();
		}
		return " title=\""+title+"\"";		
 }
    protected String getDefaultTitleHead(){
	     return "示例电子签章";
	}
	/**
	 * Builds a heading line, the subject's G value and the issuer's CN, each ending in a newline.
	 * Each caller then appends its own status line.
	 */
	protected String getDefaultCommonTitle(){
	     String s=this.getDefaultTitleHead()+"\n";
	     s+="用户:"+this.getCertParse().getSubject("G")+"\n";
	     s+="颁发者："+this.getCertParse().getIssuer("CN")+"\n";
	     return s;
    }
	protected String getDefaultValidTitle(){
		return this.getDefaultCommonTitle()+"状态：有效";
	}
	protected String getDefaultInValidTitle(){
		return this.getDefaultCommonTitle()+"状态：无效";
	}
	protected String getDefaultUnknowTitle(){
		return this.getDefaultCommonTitle()+"状态：未知";
	}	

	protected String getImgTagSrc(){
     //  src="<context>/<jsp name>?certid=...&status=...&vtype=..."
	    String contextPath=((HttpServletRequest)pageContext.getRequest()).getContextPath();
	    String path=contextPath+"/"+this.getJspName();
	    String r=" src=\""+path;
	    // Parameter names must match those read in getJspCode. Example:
	    // "/ctx/TellafenSealShow_a.B.jsp?certid=1234&status=Valid&vtype=Mark".
	    r+="?certid="+cp.getSerialNumberDecString()+
	    "&status="+this.getVerify()+"&vtype="+
	    this.getVerifyType();
	    r+="\" ";
	    return r;
	}

	protected String getImgTagHeightAndWidth(){
	    // Unset sizes are the `int` default 0, which gives `height="0" width="0"`.
	    return " height=\""+this.getHeight()+
	    "\" width=\""+this.getWidth()+"\"";
	}
   
	/**
	 * A hook for subclasses. Returned text is appended directly after the title, so it needs a
	 * leading space.
	 */
	protected String getOtherImgTagProperties(){
		return "";
	}

	protected String getSealShowJspContent(){
			return this.getJspImports()+"\n"+this.getJspCode();
	}
	protected String getJspImports(){
		StringBuffer sb=new StringBuffer();
		// The generated page answers with an image content type rather than HTML.
		sb.append("<%@ page contentType=\"image/gif; charset=utf8\" language=\"java\"  %>\n");
		sb.append("<%@ page import=\"java.io.*\" %>\n");
		// These imports let the generated code name `TinySeal`, `TinySealIO` and the decorators
		// unqualified. `Util` is referred to by its full name because its package is not imported.
		sb.append("<%@ page import=\"com.tellafen.tinyseal.*\"%>\n");
		sb.append("<%@ page import=\"com.tellafen.tinyseal.seal.*\"%>\n");
		sb.append("<%@ page import=\"com.tellafen.tinyseal.logo.*\"%>\n");
		sb.append("<%@ page import=\"com.tellafen.tinyseal.decorator.verify.*\"%>\n");
		return sb.toString();
	}
	// scriptlet that reads the cert from the session and writes the seal image, or an error seal on failure
	protected String getJspCode(){
		StringBuffer sb=new StringBuffer();
		sb.append("<%");
		// The stream is taken before the `try`, so the `catch` can write the error seal to the
		// same response.
		sb.append("\nOutputStream os = response.getOutputStream();");
		sb.append("\ntry{");
		
		// A missing `certid` or session cert throws and ends in the error seal. A missing status
		// becomes "Unknow" and a missing `vtype` becomes "Mark".
		sb.append(
		"\nString certid=request.getParameter(\"certid\");\n" +
		"if(certid==null || certid.length()==0)" +
        "throw new Exception(\"\");" +
        "String cert=(String)request.getSession().getAttribute(\"cert\"+certid);\n" +
        "if(cert==null || cert.length()==0)" +
        "throw new Exception(\"\");" +
        "String ss=request.getParameter(\"status\");\n" +
        "if(ss==null || ss.length()==0)ss=\"Unknow\";" +
        "String vtype=request.getParameter(\"vtype\");\n" +
        "if(vtype==null || vtype.length()==0)vtype=\"Mark\";" +
        "TinySeal seal,seald;\n");

		// The subclass code runs inside the `try`, after `seal` and `seald` are declared. It must
		// assign `seal` so the decorator code can wrap it.
		sb.append(this.getCreateDecoratorSealCode());
        sb.append("\nTinySealIO.write(seald,os);\n");
		sb.append("}catch(Exception e){TinySealIO.write(com.tellafen.tinyseal.tag.Util.createExceptionSeal(),os);}%>\n");
		
		return sb.toString();
	}		
	protected String getCreateDecoratorSealCode(){
		StringBuffer sb=new StringBuffer();
		sb.append(this.getCreateSealCode());
		// Only the exact value "Color" selects the color decorator. Any other value, for example
		// "mark", gets the Mark decorator.
		sb.append("\nif(vtype.equals(\"Color\"))");
		sb.append("\n{seald=new ColorVerifiedTinySealDecorator(seal,ss);}\n");
		sb.append("\nelse{seald=new MarkVerifiedTinySealDecorator(seal,ss);}\n");
        return sb.toString();
	}
    /**
     * Must return Java statements for the generated page that assign `seal`. They may use `cert`,
     * `ss` and `vtype`.
     */
    protected abstract String getCreateSealCode();
}
