package unnamed;

import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public final class StreamLoader implements g01 {
    public byte[] data;
    public final iy dataSpec;
    public final ia2 dataSource;

    public StreamLoader(ey dataSource, iy dataSpec) {
        // reserves a new load task id
        LoadTaskIds.nextId.getAndIncrement();
        this.dataSpec = dataSpec;
        this.dataSource = new ia2(dataSource);
    }

    @Override
    public final void b() {
    }

    @Override
    public final void load() throws InterruptedIOException, UnsupportedEncodingException, CauseWrapperException, AppException, nk1 {
        ia2 statsDataSource = this.dataSource;
        // dataSource.i is used below as the write offset, so it is zeroed before opening.
        statsDataSource.i = 0L;
        try {
            statsDataSource.l(this.dataSpec);
            // read until end of input, doubling the buffer whenever it is full
            int i = 0;
            // The loop stops only when read returns -1.
            while (i != -1) {
                int i2 = (int) this.dataSource.i;
                byte[] bArr = this.data;
                if (bArr == null) {
                    // The buffer starts at 1024 bytes and doubles whenever full: 1024, 2048, 4096.
                    // data can therefore be longer than the bytes read.
                    this.data = new byte[1024];
                } else if (i2 == bArr.length) {
                    this.data = Arrays.copyOf(bArr, bArr.length * 2);
                }
                ia2 statsDataSource2 = this.dataSource;
                byte[] bArr2 = this.data;
                i = statsDataSource2.read(bArr2, i2, bArr2.length - i2);
            }
        } finally {
            // The source is closed even if opening or reading throws.
            Preconditions3.closeQuietly(this.dataSource);
        }
    }
}
