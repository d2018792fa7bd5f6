// Stand-in for ru.welsatia.ackpine.session.Progress, from the package-installer library (not
// served here): how far an install session has got, out of max.
package ru.welsatia.ackpine.session

data class Progress(val progress: Int = 0, val max: Int = 100)
