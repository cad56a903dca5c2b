package unnamed

import kotlin.random.Random

/** Waveform bars for a downloaded audio, the same for the same seed (the file size). */
fun generateByteArray(size: Int, seed: Long): ByteArray = Random(seed).nextBytes(size)

/** Flat waveform bars for an audio that is not on the device. */
fun filledByteArray(size: Int): ByteArray = ByteArray(size) { 1 }

/** The flat wave an audio row shows when it has no file. */
fun emptyWaveform(size: Int): ByteArray = filledByteArray(size)
