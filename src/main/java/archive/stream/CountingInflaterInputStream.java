/*
 * Decompresses like a plain InflaterInputStream while keeping two running totals for the
 * commons-compress InputStreamStatistics interface. The fill override adds the bytes handed to the
 * inflater to the compressed total. Both read overrides add the bytes returned to callers to the
 * uncompressed total. The totals are public fields and are never reset.
 */
package archive.stream;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import org.apache.commons.compress.utils.InputStreamStatistics;

public class CountingInflaterInputStream 
		extends InflaterInputStream
		implements InputStreamStatistics{

	public long compressedCount = 0;
	public long uncompressedCount = 0;
	
	public CountingInflaterInputStream(InputStream in) {
		super(in);
	}

	public CountingInflaterInputStream(InputStream in, Inflater infl) {
		super(in,infl);
	}

	public CountingInflaterInputStream(InputStream in, Inflater infl, int size) {
		super(in, infl, size);
	}
	
	@Override
	public void fill() throws IOException {
		AppMethodBeat.i(95680);
		super.fill();
		// Right after super.fill() passes the freshly read buffer to the inflater, getRemaining
		// equals the number of bytes just read, so a 512-byte refill adds 512.
		compressedCount += inf.getRemaining();
		AppMethodBeat.o(95680);
	}

	@Override
	public long getCompressedCount() {
		return compressedCount;
	}

	@Override
	public long getUncompressedCount() {
		return uncompressedCount;
	}

	@Override
	public int read() throws IOException {
		AppMethodBeat.i(95683);
		int read = super.read();
		// Only real bytes are counted; -1 marks end of stream.
		if(read >-1){
			uncompressedCount+=1;
		}
		AppMethodBeat.o(95683);
		return read;
	}	
	
	@Override
	public int read(byte[] b, int off, int len) throws IOException {
		AppMethodBeat.i(95685);
		int read = super.read(b, off, len);
		// End of stream returns -1 and must not be added, or the total would drop by one.
		if(read >-1){
			uncompressedCount+=read;
		}
		AppMethodBeat.o(95685);
		return read;
	}	
}
