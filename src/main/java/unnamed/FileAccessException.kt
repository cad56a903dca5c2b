package unnamed

import java.nio.file.FileSystemException
import java.nio.file.Path

/**
 * A [FileSystemException] for a [Path].
 *
 * @param file the relevant [Path].
 * @param otherFile the optional second `Path` involved, or
 *   `null` if there is only one.
 * @param reason an optional message with additional information.
 */
public class FileAccessException public constructor(
	file: Path, otherFile: Path?, reason: String? ):
	FileSystemException(file.toString(), otherFile?.toString(), reason) {

	/**
	 * Single-path form, with no second path and no reason message.
	 */
	public constructor(file: Path) : this(file, null, null)
}
