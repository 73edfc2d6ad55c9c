package buffer.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.nio.ByteBuffer;

import org.junit.Test;

import codec.Codec;

public class TableTest {

    @Test
    public void initFindsVtableAndGetFieldReadsOffsets() {
        // vtable at 0: size 8, object size 8, field offsets 4 and 6; the table at 8 points 8 back.
        ByteBuffer buffer = ByteBuffer.allocate(16);
        buffer.putShort(0, (short) 8).putShort(2, (short) 8).putShort(4, (short) 4).putShort(6, (short) 6);
        buffer.putInt(8, 8);
        Table table = new Table() {};
        assertNotNull(Codec.instance);
        table.init(8, buffer);
        assertEquals(4, table.getField(4));
        assertEquals(6, table.getField(6));
        // Past the vtable the field is absent.
        assertEquals(0, table.getField(8));
        table.init(0, null);
        assertEquals(0, table.getField(4));
    }
}
