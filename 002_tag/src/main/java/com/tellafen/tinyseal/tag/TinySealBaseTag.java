/*
 * Acts as the base for JSP seal tags. When the tag ends, it makes sure a seal-image JSP page for
 * the concrete tag class exists under the web application's real root, writing it from
 * `getSealShowJspContent` the first time. It then prints the `img` element from `getImgTag` into
 * the page. The JSP container fills the tag's attributes through the setters before the start and
 * end callbacks read them.
 */
package com.tellafen.tinyseal.tag;

import com.tellafen.tinyseal.decorator.verify.VerifyResult;

import java.io.File;
import java.io.FileWriter;
import java.nio.charset.StandardCharsets;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public abstract class TinySealBaseTag extends TagSupport
{
   private static final String SealShowJspName="TellafenSealShow_";
   public static final String VerifyTypeMark="Mark";
   public static final String VerifyTypeColor="Color";
   private String id;
   /**
    * The verify status defaults to `VerifyResult.Valid` and the verify type defaults to "Mark"
    * when the tag does not set them.
    */
   private String verify=VerifyResult.Valid;
   private String verifyType=VerifyTypeMark;
   private String cert;
   private int height;
   private int width;
   private String validTitle;
   private String inValidTitle;
   private String unknowTitile;
   
   public String getId() {
	return id;
   }
 public void setId(String id) {
	this.id = id;
   }
	public String getInValidTitle() {
	return inValidTitle;
   }
   public void setInValidTitle(String inValidTitle) {
	this.inValidTitle = inValidTitle;
   }

   public String getUnknowTitile() {
	return unknowTitile;
   }

   public void setUnknowTitile(String unknowTitile) {
	this.unknowTitile = unknowTitile;
   }

   public String getValidTitle() {
	return validTitle;
   }

   public void setValidTitle(String validTitle) {
	this.validTitle = validTitle;
   }

	public int getHeight() {
		return height;
	}
	
	public void setHeight(int height) {
		this.height = height;
	}
	
	public int getWidth() {
		return width;
	}
	
	public void setWidth(int width) {
		this.width = width;
	}
	
	
	public String getVerify() {
		return verify;
	}
	
	public void setVerify(String verify) {
		this.verify = verify;
	}
		
   protected String getJspName(){
        // Example: class a.B gives "TellafenSealShow_a.B.jsp". This must match the file name built in
        // getJspPath, or the img src will not reach the written page.
        return SealShowJspName+this.getClass().getName()+".jsp";
   }
   protected String getJspPath(){
       return pageContext.getServletContext().
       getRealPath("/"+SealShowJspName+this.getClass().getName()+".jsp");
   }
   /**
    * The page file is written before the `img` element is printed, so its `src` can resolve. Any
    * failure, from writing the file or from building the element, is rethrown as a `JspException`
    * that carries only the message text. `EVAL_PAGE` lets the rest of the page run.
    */
   public int doEndTag() throws JspException{
	   try{
		    String path=this.getJspPath();
		    File file=new File(path);
		    // the seal image page is generated once per tag class
		    if(!file.exists()){
		    FileWriter fw=new FileWriter(path, StandardCharsets.UTF_8);
		    fw.write(this.getSealShowJspContent());
		    fw.close();
		    }
	        JspWriter jw=pageContext.getOut();           
	        jw.print(this.getImgTag()); 
	        return EVAL_PAGE;
	   }catch(Exception e){
		   throw new JspException(e.getMessage());
	   }  
	}
   /**
    * Must return the full text of the JSP page that serves the seal image.
    */
   protected abstract String getSealShowJspContent();
   /**
    * Must return the complete `img` element. It may throw, for example when the `cert` attribute
    * cannot be parsed.
    */
   protected abstract String getImgTag()throws Exception ;
	/**
	 * The tag body is evaluated and emitted before `doEndTag` appends the image.
	 */
	public int doStartTag() throws JspException
    {
            return EVAL_BODY_INCLUDE;
    }
	public String getCert() {
		return cert;
	}
	public void setCert(String cert) {
		this.cert = cert;
	}
	public String getVerifyType() {
		return verifyType;
	}
	public void setVerifyType(String verifyType) {
		this.verifyType = verifyType;
	}
		
}
