package buffer.table;

import java.nio.ByteBuffer;

import codec.Codec;

public abstract class Table {
  public int tablePos;

  public int position;

  public int vtableSize;

  public ByteBuffer buffer;

  {
    // Runs for every new table; only the first creation, while no shared Codec exists yet, builds
    // one.
    if (Codec.instance == null) {
      Codec.instance = new Codec(10);
    }
  }

  // The int at the table position is the distance back to the vtable, whose first short is its size.
  public final void init(
      int position,
      ByteBuffer buffer
  ) {
    this.buffer = buffer;
    if (buffer != null) {
      this.position = position;
      this.tablePos = position - buffer.getInt(position);
      this.vtableSize = this.buffer.getShort(this.tablePos);
    } else {
      this.position = 0;
      this.tablePos = 0;
      this.vtableSize = 0;
    }
  }

  public final int getField(int vtableOffset) {
    // Offsets at or past the vtable size mean this table lacks the field, so 0 is returned.
    return vtableOffset < this.vtableSize ? this.buffer.getShort(this.tablePos + vtableOffset) : 0;
  }
}
