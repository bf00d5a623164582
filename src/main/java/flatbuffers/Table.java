/*
 * Base class for reading a FlatBuffers-style table from a ByteBuffer. init records the table's
 * position and locates its vtable, and the helpers follow relative int offsets to reach fields and
 * vectors. Subclasses must call init before any accessor.
 */
package flatbuffers;

import java.nio.ByteBuffer;

import androidx.emoji2.text.flatbuffer.Constants;

public class Table {
  protected int offset;
  protected ByteBuffer buffer;
  private int vtableStart;
  private int vtableLength;

  public Table() {
     Constants.FLATBUFFERS_1_12_0();
  }

  protected int getIndirect(int offset) {
    return offset + buffer.getInt(offset);
  }

  protected int getVtableOffset(int vtable_offset) {
    // Offsets at or past the vtable length read as 0, which means the field is absent.
    return vtable_offset < vtableLength ? buffer.getShort(vtableStart + vtable_offset) : 0;
  }

  protected void init(int _i, ByteBuffer _bb) {
    buffer = _bb;
    if (buffer != null) {
      offset = _i;
      // The vtable starts at the table position minus the signed int stored there.
      vtableStart = _i - buffer.getInt(_i);
      vtableLength = buffer.getShort(vtableStart);
    } else {
      offset = 0;
      vtableStart = 0;
      vtableLength = 0;
    }
  }

  protected int getVectorStart(int offset) {
    // The extra 4 skips the int length prefix that getVectorLength reads.
    return this.offset + offset + buffer.getInt(offset + this.offset) + 4;
  }

  protected int getVectorLength(int offset) {
    return buffer.getInt(offset + this.offset + buffer.getInt(offset + this.offset));
  }
}
