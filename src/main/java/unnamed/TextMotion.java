/*
 * Value type pairing an int type with an animated flag; STATIC is (2, false) and ANIMATED is (1,
 * true). Equality and hashing use both fields, and toString gives a name only for those two
 * combinations.
 */
package unnamed;

/**
 * * Defines how text layout should be performed regarding the expected text motion
 */
public final class TextMotion{
  public static final TextMotion STATIC=new TextMotion(2, false);

  public static final TextMotion ANIMATED=new TextMotion(1, true);
  public final int type;
  public final boolean animated;

  public TextMotion(int type, boolean animated){
    this.type=type;
    this.animated=animated;
  }

  @Override
  public final boolean equals(Object other){
    if(this==other){
      return true;
    }else if(!(other instanceof TextMotion)){
      return false;
    }else{
      TextMotion that=(TextMotion)other;
      return this.type==that.type&&this.animated==that.animated;
    }
  }

  @Override
  public final int hashCode(){
    int result=Integer.hashCode(this.type);
    result=result*31+Boolean.hashCode(this.animated);
    return result;
  }

  @Override
  public final String toString(){
    if(this.equals(STATIC)){
      return "TextMotion.Static";
    }else{
      // Any other pairing, such as new TextMotion(2, true), prints "Invalid".
      return this.equals(ANIMATED)?"TextMotion.Animated":"Invalid";
    }
  }

}
