/*
 * An immutable course record built in a single constructor call.
 */
package com.sylenex.shop_commander.reply;

public class MyStudyCourse {

   private final String thumb;
   private  final String title;
   private final int type;
   private final int id;
   private final String typeTitle;
   private final int accessCount;

   /**
    * The parameter order is thumb, title, type, typeTitle, id, accessCount. Because three of them
    * are ints, swapping type, id or accessCount still compiles and silently stores the wrong
    * value.
    */
   public MyStudyCourse(String thumb,String title,int type,String typeTitle,int id,int accessCount){

      this.accessCount=accessCount;
      this.id=id;
      this.thumb=thumb;
      this.title=title;
      this.typeTitle=typeTitle;
      this.type=type;
   }

   public String getThumb() {
      return thumb;
   }

   public String getTitle() {
      return title;
   }

   public  int getType(){
      return type;
   }

   public int getId(){

      return id;
   }
    public  String getTypeTitle(){

      return typeTitle;
    }
    public int getAccessCount(){

      return accessCount;
    }
}
