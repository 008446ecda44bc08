/*
 * Descriptor whose equality goes beyond the name: it also needs the other side's complete flag,
 * equal member arrays, the same field count and matching field names and kinds at each index.
 */
package unnamed;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class NamedArrayValue extends RecordDescriptor
{
  public final boolean complete;
  
  public NamedArrayValue( final String s, final SerializerSource serializerSource )
  {
    super( s, serializerSource, 1 );
    // Always true for instances built here, so equals between two of them never fails on this
    // flag.
    this.complete = true;
  }
  
  @Override
  public boolean equals( final Object o )
  {
    if ( this != o )
    {
      if ( o instanceof NamedArrayValue )
      {
        final var descriptor = ( TypeDescriptor ) o;
        if ( this.name.equals( descriptor.getName() ) )
        {
          final var arrayValue = ( NamedArrayValue ) o;
          if ( arrayValue.complete && Arrays.equals( ( TypeDescriptor[] ) this.members.getValue(), ( TypeDescriptor[] ) arrayValue.members.getValue() ) )
          {
            if ( descriptor.getFieldCount() == this.fieldCount )
            {
              // Fields are compared by position, so the same fields in another order make the
              // descriptors unequal.
              for ( int i = 0; i < this.fieldCount; ++i )
              {
                if ( !Intrinsics.areEqual( this.getFieldDescriptor( i ).getName(), descriptor.getFieldDescriptor( i ).getName() ) || !Intrinsics.areEqual( this.getFieldDescriptor( i ).getKind(), descriptor.getFieldDescriptor( i ).getKind() ) )
                {
                  return false;
                }
              }
              return true;
            }
          }
        }
      }
      return false;
    }
    return true;
  }
  
  @Override
  public int hashCode()
  {
    return super.hashCode() * 31;
  }
}
