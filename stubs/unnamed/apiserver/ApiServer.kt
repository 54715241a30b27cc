package unnamed.apiserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.Base64
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

/**
 * Stand-in for the app's API server (an outside server that can't be had here): a small working
 * replacement on the loopback interface that keeps in memory what it is sent and answers from it.
 * It serves the endpoints the app's ApiClient calls, with the envelope {status, message, data}
 * that EnvelopeSerializer reads: users (create, sign in by provider token, data, name, avatar,
 * delete, leaving a school; e-mail sign-in codes, printed and kept for [emailCode] as no mail is sent, and the
 * sign-in with one), prices, leaderboard scores (upload, pages, rank), statistics files (counts, reset,
 * download, upload), cloud-sync slots (state, download, upload, acknowledgement), the members
 * of custom programs and the programs their creators send (each given a share code: the newest
 * version's sync sends them all at once, the older version B's one by one; joining one by its
 * share code, or one kept by [shareProgram]; their pictures);
 * and at the files' address the sound banks' archives and previews (placeholders it makes). Nothing is stored outside the process and nothing is prefilled: a read
 * answers what earlier requests stored, or DATA_NOT_FOUND / empty where nothing was. Prices are
 * the one thing the app only reads; [setPrice] stores them (for a test or the start command).
 *
 * Start: `ApiServer().start()` binds 127.0.0.1 on a free port; [useForApp] points the app's
 * ApiClient at it (the system properties api.baseUrl and files.baseUrl).
 */
class ApiServer(private val port: Int = 0) : AutoCloseable {

    private class User(val uid: Int, val secret: String) {
        val fields = LinkedHashMap<String, JsonElement>()
        val tokens = LinkedHashSet<String>()
        val avatars = ArrayList<ByteArray>()
    }

    private class Score(val uid: Int, val score: Int, val datetime: Long)

    private class StatisticsFile(val installationId: String, val month: Int, val count: Int, val checksum: Long, val data: String, val version: Long)

    private class Statistics {
        var resetTime = 0L
        var version = 0L
        val files = LinkedHashMap<String, StatisticsFile>()
    }

    private class Slot(val slot: Int, val uid: String, val data: String, val checksum: Long)

    private class CloudSync {
        var syncId = 0
        val slots = LinkedHashMap<Int, Slot>()
        var pendingId = 0
        var pending: List<Slot>? = null
        val acknowledged = ArrayList<String>()
    }

    private val lock = Any()
    private val random = SecureRandom()
    private val json = Json { ignoreUnknownKeys = true }
    private var server: HttpServer? = null
    private var nextUid = 1
    private val users = LinkedHashMap<Int, User>()
    private val prices = LinkedHashMap<String, String?>()
    private val scores = LinkedHashMap<String, LinkedHashMap<Int, Score>>()
    private val statistics = LinkedHashMap<Int, Statistics>()
    private val cloudSync = LinkedHashMap<Int, CloudSync>()
    private val programMembers = LinkedHashMap<String, LinkedHashSet<Int>>()
    private val shareCodes = LinkedHashMap<String, String>()
    /** The custom programs their creators sent, by uid, as the app's JSON (creator and shareUID set here). */
    private val programs = LinkedHashMap<String, JsonObject>()
    /** The custom programs their creators sent (the older version B's sync), as JSON, by uid. */
    private val programBodies = LinkedHashMap<String, String>()
    private val programImages = LinkedHashMap<String, ByteArray>()
    private val emailCodes = LinkedHashMap<String, String>()
    private val soundBanks = LinkedHashMap<String, ByteArray>()
    private val programScores = LinkedHashMap<String, LinkedHashMap<String, ProgramScore>>()

    /** A player's best score on a custom program's drill (chapterUid: the drill's chapter, null none). */
    private class ProgramScore(val uid: Int, val chapterUid: String?, val drillUid: String, val score: Int, val stars: Int)

    val baseUrl: String
        get() = "http://127.0.0.1:" + (server ?: error("ApiServer not started")).address.port

    fun start(): ApiServer {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.createContext("/") { exchange -> handle(exchange) }
        http.start()
        server = http
        return this
    }

    /** Points the app's ApiClient at this server, for the API and for the files' address. */
    fun useForApp(): ApiServer {
        System.setProperty("api.baseUrl", baseUrl)
        System.setProperty("files.baseUrl", baseUrl)
        return this
    }

    override fun close() {
        server?.stop(0)
        server = null
    }

    /** Stores the server-side price of a product, as the store's price list would. */
    fun setPrice(productId: String, price: String?) {
        synchronized(lock) { prices[productId] = price }
    }

    /** The sign-in code last made for an e-mail address (the replacement sends no mail). */
    fun emailCode(email: String): String? = synchronized(lock) { emailCodes[email] }

    // The files' address (https://files.example/, the setting files.baseUrl): each sound bank's
    // archive, <key>_<rate>.zip, and three previews, preview/<key>/<1-3>.mp3. The recordings
    // can't be had: the replacement makes a plain placeholder of each, a tone at each note's pitch
    // whose harmonics and decay tell the banks apart, and keeps the archives it made.

    private val bankKeys = unnamed.SoundBank.values().map { it.key }

    /** A bank's archive: the one made before under the name, else one made for a bank the app has. */
    private fun soundBankArchive(name: String): ByteArray? {
        soundBanks[name]?.let { return it }
        val at = name.removeSuffix(".zip").lastIndexOf('_')
        val key = name.substring(0, maxOf(at, 0))
        val rate = name.removeSuffix(".zip").substring(at + 1).toIntOrNull()
        if (key !in bankKeys || rate == null || rate <= 0) return null
        val zip = java.io.ByteArrayOutputStream()
        java.util.zip.ZipOutputStream(zip).use { out ->
            // The 88 piano keys, A_0 to C_8, each half a second long in stereo, as AudioEngine reads them.
            for (midi in 21..108) {
                out.putNextEntry(java.util.zip.ZipEntry("$key/" + unnamed.PianoNotes.NAMES[midi - 21] + ".wav"))
                out.write(wav(tone(key, listOf(midi), rate, rate / 2), 2, rate))
                out.closeEntry()
            }
        }
        return zip.toByteArray().also { soundBanks[name] = it }
    }

    /** A bank's preview n (1 to 3): a chord of its tones rising an octave from clip to clip. */
    private fun soundBankPreview(key: String, clip: String): ByteArray? {
        val n = clip.removeSuffix(".mp3").toIntOrNull()
        if (key !in bankKeys || n == null || n !in 1..3) return null
        val root = 36 + 12 * n
        return wav(tone(key, listOf(root, root + 4, root + 7), 44100, 88200), 1, 44100)
    }

    /** The notes at once, frames long, 16-bit: harmonics 1 to 1 + the bank's number mod 4, decaying. */
    private fun tone(key: String, notes: List<Int>, rate: Int, frames: Int): ShortArray {
        val bank = bankKeys.indexOf(key)
        val harmonics = 1 + bank % 4
        return ShortArray(frames) { i ->
            val t = i.toDouble() / rate
            var sum = 0.0
            for (midi in notes) {
                val hz = 440.0 * Math.pow(2.0, (midi - 69) / 12.0)
                for (h in 1..harmonics) sum += Math.sin(2 * Math.PI * hz * h * t) / h
            }
            (sum / notes.size / harmonics * Math.exp(-t * (2.0 + bank)) * 12000).toInt().toShort()
        }
    }

    /** PCM WAV: the 44-byte header, then each sample for each channel, little-endian. */
    private fun wav(samples: ShortArray, channels: Int, rate: Int): ByteArray {
        val data = samples.size * channels * 2
        val out = java.nio.ByteBuffer.allocate(44 + data).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        out.put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(channels.toShort()).putInt(rate).putInt(rate * channels * 2)
            .putShort((channels * 2).toShort()).putShort(16).put("data".toByteArray()).putInt(data)
        for (sample in samples) repeat(channels) { out.putShort(sample) }
        return out.array()
    }

    /**
     * Makes a student account of a school, as the school's teacher does on the web (not in the
     * app) with the student's name and e-mail; the student signs in with the returned code
     * ("Sign in with a code").
     */
    fun addStudent(schoolName: String, name: String, email: String): String = synchronized(lock) {
        val user = newUser()
        user.fields["name"] = JsonPrimitive(name)
        user.fields["email"] = JsonPrimitive(email)
        val code = (100000 + random.nextInt(900000)).toString()
        // The app asks for the user by the SHA-256 of its provider's name and the code, in hex.
        user.tokens.add(java.security.MessageDigest.getInstance("SHA-256").digest("code$code".toByteArray()).joinToString("") { "%02x".format(it) })
        user.fields["signedInVia"] = JsonPrimitive("code")
        user.fields["schoolUid"] = JsonPrimitive("school-" + schoolName.lowercase().replace(' ', '-'))
        user.fields["schoolName"] = JsonPrimitive(schoolName)
        code
    }

    /** Adds a user to a custom program's members, as joining it through its share code would. */
    fun addProgramMember(programId: String, uid: Int) {
        synchronized(lock) { programMembers.getOrPut(programId) { LinkedHashSet() }.add(uid) }
    }

    /**
     * Keeps a player's score on a custom program's drill (its better score stays), as the app's
     * upload of its programs' scores would (that upload is not in the tree).
     */
    fun putProgramScore(programId: String, chapterUid: String?, drillUid: String, uid: Int, score: Int, stars: Int) {
        synchronized(lock) {
            val board = programScores.getOrPut(programId) { LinkedHashMap() }
            val old = board["$uid/$drillUid"]
            if (old == null || score > old.score) board["$uid/$drillUid"] = ProgramScore(uid, chapterUid, drillUid, score, stars)
        }
    }

    /**
     * Keeps a share code for a custom program the server was not sent; POST customPrograms/join
     * takes it.
     */
    fun shareProgram(programId: String, shareUid: String) {
        synchronized(lock) { shareCodes[shareUid] = programId }
    }

    // The exchange

    private class Answer(val code: Int, val body: ByteArray, val type: String)

    private class Request(
        val method: String,
        val path: List<String>,
        val query: Map<String, String>,
        val body: String,
        val user: User?
    )

    private fun handle(exchange: HttpExchange) {
        val answer = try {
            val uri = exchange.requestURI
            val query = LinkedHashMap<String, String>()
            uri.rawQuery?.split("&")?.filter { it.isNotEmpty() }?.forEach { part ->
                val at = part.indexOf('=')
                val key = URLDecoder.decode(if (at < 0) part else part.substring(0, at), "UTF-8")
                query[key] = if (at < 0) "" else URLDecoder.decode(part.substring(at + 1), "UTF-8")
            }
            val body = exchange.requestBody.use { String(it.readBytes(), Charsets.UTF_8) }
            synchronized(lock) {
                val path = uri.path.trim('/').split("/").filter { it.isNotEmpty() }
                route(Request(exchange.requestMethod, path, query, body, authenticate(exchange.requestHeaders.getFirst("Authorization"))))
            }
        } catch (e: Exception) {
            envelope("ERROR", e.toString(), null)
        }
        exchange.responseHeaders.add("Content-Type", answer.type)
        exchange.sendResponseHeaders(answer.code, answer.body.size.toLong())
        exchange.responseBody.use { it.write(answer.body) }
    }

    private fun authenticate(header: String?): User? {
        if (header == null || !header.startsWith("Basic ")) return null
        val credentials = String(Base64.getDecoder().decode(header.substring(6)), Charsets.UTF_8)
        val at = credentials.indexOf(':')
        if (at < 0) return null
        val user = users[credentials.substring(0, at).toIntOrNull() ?: return null] ?: return null
        return if (user.secret == credentials.substring(at + 1)) user else null
    }

    private fun envelope(status: String, message: String, data: JsonElement?): Answer {
        val body = buildJsonObject {
            put("status", status)
            put("message", message)
            if (data != null) put("data", data)
        }
        return Answer(200, body.toString().toByteArray(Charsets.UTF_8), "application/json; charset=utf-8")
    }

    private fun success(data: JsonElement? = null) = envelope("SUCCESS", "", data)

    private fun notFound(message: String) = envelope("DATA_NOT_FOUND", message, null)

    private fun route(request: Request): Answer {
        val path = request.path
        val get = request.method == "GET"
        val post = request.method == "POST"
        return when {
            get && path == listOf("prices") -> success(JsonObject(prices.mapValues { JsonPrimitive(it.value) }))
            get && path == listOf("user") -> findUser(request)
            post && path == listOf("user") -> createUser(request)
            post && path == listOf("emailAuthCode", "create") -> createEmailCode(request)
            post && path == listOf("emailAuthCode") -> checkEmailCode(request)
            get && path.size == 3 && path[0] == "avatars" -> avatar(path)
            get && path.size == 1 && path[0].endsWith(".zip") ->
                soundBankArchive(path[0])?.let { Answer(200, it, "application/zip") } ?: Answer(404, ByteArray(0), "text/plain")
            get && path.size == 3 && path[0] == "preview" ->
                soundBankPreview(path[1], path[2])?.let { Answer(200, it, "audio/wav") } ?: Answer(404, ByteArray(0), "text/plain")
            path.isNotEmpty() && path[0] == "leaderboards" && get -> leaderboard(request)
            else -> {
                val user = request.user ?: return Answer(401, ByteArray(0), "text/plain")
                when {
                    post && path == listOf("user", "data") -> updateUser(user, json.parseToJsonElement(request.body).jsonObject)
                    post && path == listOf("user", "name") -> updateUser(user, if (request.body.isBlank()) buildJsonObject { put("name", request.query["name"].orEmpty()) } else json.parseToJsonElement(request.body).jsonObject)
                    post && path == listOf("user", "delete") -> deleteUser(user)
                    post && path == listOf("user", "leaveSchool") -> leaveSchool(user)
                    post && path == listOf("leaderboards") -> uploadScores(user, request)
                    get && path == listOf("statistics") -> statisticsCounts(user, request)
                    post && path == listOf("statistics", "reset") -> statisticsReset(user, request)
                    get && path == listOf("statistics", "files") -> statisticsDownload(user, request)
                    post && path == listOf("statistics", "files") -> statisticsUpload(user, request)
                    get && path == listOf("cloudSync") -> cloudSyncState(user)
                    get && path == listOf("cloudSync", "data") -> cloudSyncDownload(user, request)
                    post && path == listOf("cloudSync", "data") -> cloudSyncUpload(user, request)
                    post && path == listOf("cloudSync", "acknowledge") -> cloudSyncAcknowledge(user, request)
                    post && path == listOf("customPrograms") && request.body.trimStart().startsWith("[") -> syncPrograms(user, request)
                    post && path == listOf("customPrograms", "join") -> joinProgram(user, request)
                    post && path == listOf("customPrograms") -> keepProgram(user, json.parseToJsonElement(request.body).jsonObject)
                    get && path == listOf("customPrograms") -> memberPrograms(user)
                    post && path == listOf("customPrograms", "images") -> keepProgramImage(request)
                    get && path.size == 3 && path[0] == "customPrograms" && path[2] == "users" -> programUsers(path[1])
                    post && path.size == 3 && path[0] == "customPrograms" && path[2] == "removeUsers" -> removeProgramUsers(path[1], request)
                    get && path.size == 3 && path[0] == "customPrograms" && path[2] == "scores" -> programRanking(path[1], request.query["chapter"], request.query["drill"])
                    get && path.size == 4 && path[0] == "customPrograms" && path[2] == "scores" -> playerProgramScores(path[1], path[3].toInt())
                    else -> Answer(404, ByteArray(0), "text/plain")
                }
            }
        }
    }

    // Users

    private fun userJson(user: User): JsonObject = buildJsonObject {
        put("uid", user.uid)
        put("secret", user.secret)
        for ((key, value) in user.fields) put(key, value)
    }

    /** A user by a provider's token, or (no token) the user whose credentials came with the request. */
    private fun findUser(request: Request): Answer {
        val token = request.query["token"]
        if (token == null) {
            val user = request.user ?: return notFound("No such user")
            return success(userJson(user))
        }
        val user = users.values.firstOrNull { token in it.tokens } ?: return notFound("No user for this token")
        return success(userJson(user))
    }

    private fun createUser(request: Request): Answer {
        val data = json.parseToJsonElement(request.body).jsonObject
        val user = newUser()
        var via = "email"
        for ((key, value) in data) {
            val text = value.jsonPrimitive.contentOrNull ?: continue
            when {
                key == "signingInViaCode" -> via = "code"
                key.endsWith("Id") -> {
                    via = key.removeSuffix("Id")
                    user.tokens.add(text)
                }
            }
        }
        if (via == "email" || via == "code") {
            data["email"]?.jsonPrimitive?.contentOrNull?.let { user.tokens.add(it) }
        }
        user.fields["signedInVia"] = JsonPrimitive(via)
        return updateUser(user, data)
    }

    /** Applies the sent fields: name, email (or a provider's e-mail), avatar data, leaderboards, school. */
    private fun updateUser(user: User, data: JsonObject): Answer {
        for ((key, value) in data) {
            val primitive = value as? JsonPrimitive ?: continue
            when {
                key == "name" || key == "email" -> user.fields[key] = primitive
                key.endsWith("Email") && primitive.contentOrNull.orEmpty().isNotEmpty() && "email" !in user.fields -> user.fields["email"] = primitive
                key.endsWith("Name") && "name" !in data && "name" !in user.fields -> user.fields["name"] = primitive
                key == "leaderboardsEnabled" -> user.fields[key] = JsonPrimitive(primitive.booleanOrNull ?: (primitive.contentOrNull == "1"))
                // A null school: the user leaves it (its name goes with it).
                key == "schoolUid" && primitive.contentOrNull == null -> leaveSchool(user)
                key == "avatarData" -> {
                    val text = primitive.contentOrNull
                    if (text.isNullOrEmpty()) {
                        user.fields.remove("avatarUrl")
                    } else {
                        user.avatars.add(Base64.getDecoder().decode(text))
                        user.fields["avatarUrl"] = JsonPrimitive(baseUrl + "/avatars/" + user.uid + "/" + user.avatars.size)
                    }
                }
            }
        }
        return success(userJson(user))
    }

    private fun createEmailCode(request: Request): Answer {
        val email = json.parseToJsonElement(request.body).jsonObject["email"]?.jsonPrimitive?.contentOrNull
        if (email.isNullOrEmpty()) return envelope("ERROR", "No e-mail address", null)
        // Four digits: the app's confirmation field takes four (CodeValidator).
        val code = (1000 + random.nextInt(9000)).toString()
        emailCodes[email] = code
        // The mail's stand-in: the code it would send, on the output (the start command's).
        println("e-mail to $email: sign-in code $code")
        return success()
    }

    /**
     * The user of the e-mail address when the code last made for it is sent back (the code is
     * then used up); a user is made for an address the server does not know yet.
     */
    private fun checkEmailCode(request: Request): Answer {
        val data = json.parseToJsonElement(request.body).jsonObject
        val email = data["email"]?.jsonPrimitive?.contentOrNull
        val code = data["code"]?.jsonPrimitive?.contentOrNull
        if (email.isNullOrEmpty() || code == null || emailCodes[email] != code) return envelope("ERROR", "Incorrect code", null)
        emailCodes.remove(email)
        val known = users.values.firstOrNull { email in it.tokens }
        if (known != null) return success(userJson(known))
        val user = newUser()
        user.tokens.add(email)
        user.fields["email"] = JsonPrimitive(email)
        user.fields["signedInVia"] = JsonPrimitive("email")
        return success(userJson(user))
    }

    /** A new user with its secret, leaderboards on. */
    private fun newUser(): User {
        val secret = ByteArray(16).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
        val user = User(nextUid++, secret)
        users[user.uid] = user
        user.fields["leaderboardsEnabled"] = JsonPrimitive(true)
        return user
    }

    /** The user is no longer one of a school's students. */
    private fun leaveSchool(user: User): Answer {
        user.fields.remove("schoolUid")
        user.fields.remove("schoolName")
        return success(userJson(user))
    }

    private fun avatar(path: List<String>): Answer {
        val user = users[path[1].toIntOrNull() ?: -1]
        val bytes = user?.avatars?.getOrNull((path[2].toIntOrNull() ?: 0) - 1) ?: return Answer(404, ByteArray(0), "text/plain")
        return Answer(200, bytes, "application/octet-stream")
    }

    private fun deleteUser(user: User): Answer {
        users.remove(user.uid)
        statistics.remove(user.uid)
        cloudSync.remove(user.uid)
        for (board in scores.values) board.remove(user.uid)
        for (members in programMembers.values) members.remove(user.uid)
        return success()
    }

    // Leaderboards: a board is the four nodes of a score (node0/node1/node2/node3); each user
    // keeps the best score sent for it.

    private fun uploadScores(user: User, request: Request): Answer {
        for (element in json.parseToJsonElement(request.body).jsonArray) {
            val score = element.jsonObject
            fun int(key: String) = score[key]?.jsonPrimitive?.intOrNull ?: 0
            val board = scores.getOrPut(listOf(int("node0"), int("node1"), int("node2"), int("node3")).joinToString("/")) { LinkedHashMap() }
            val value = int("score")
            val old = board[user.uid]
            if (old == null || value > old.score) {
                board[user.uid] = Score(user.uid, value, score["datetime"]?.jsonPrimitive?.longOrNull ?: 0L)
            }
        }
        return success()
    }

    private fun ranked(board: String): List<Score> =
        scores[board]?.values?.sortedWith(compareByDescending<Score> { it.score }.thenBy { it.datetime }).orEmpty()

    private fun entryJson(row: Int, score: Score, ranked: List<Score>): JsonObject {
        val user = users[score.uid]
        val name = user?.fields?.get("name")?.jsonPrimitive?.contentOrNull ?: ""
        return buildJsonObject {
            put("row", row)
            put("rank", ranked.indexOfFirst { it.score == score.score } + 1)
            put("score", score.score)
            put("datetime", score.datetime)
            put("userId", score.uid)
            put("userName", name)
            user?.fields?.get("avatarUrl")?.let { put("userAvatar", it) }
            if (name.isNotEmpty()) put("initial", name.substring(0, 1).uppercase())
        }
    }

    private fun leaderboard(request: Request): Answer {
        val path = request.path
        if (path.size == 8 && path[1] == "rank") {
            val board = ranked(path.subList(3, 7).joinToString("/"))
            val uid = path[2].toIntOrNull()
            val row = board.indexOfFirst { it.uid == uid }
            return if (row < 0) notFound("No score") else success(entryJson(row + 1, board[row], board))
        }
        if (path.size != 6) return Answer(404, ByteArray(0), "text/plain")
        val board = ranked(path.subList(1, 5).joinToString("/"))
        val perPage = (request.query["resultsPerPage"]?.toIntOrNull() ?: 25).coerceAtLeast(1)
        val page = (request.query["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
        if (board.isEmpty()) return notFound("No scores")
        val start = (page - 1) * perPage
        val totalPages = (board.size + perPage - 1) / perPage
        return success(buildJsonObject {
            put("page", page)
            put("pageNumber", page)
            put("totalPages", totalPages)
            put("totalEntries", board.size)
            put("pageStart", start)
            put("entries", buildJsonArray {
                for (i in start until minOf(board.size, start + perPage)) add(entryJson(i + 1, board[i], board))
            })
        })
    }

    // Statistics: files of records named <installationId>-<month>, each kept at its largest
    // record count; every upload moves the version on, and a reset time drops the files.

    private fun fileCount(file: StatisticsFile) = buildJsonObject {
        put("installationId", file.installationId)
        put("month", file.month)
        put("count", file.count)
    }

    private fun statisticsCounts(user: User, request: Request): Answer {
        val state = statistics.getOrPut(user.uid) { Statistics() }
        val since = request.query["since"]?.toLongOrNull() ?: 0L
        return success(buildJsonObject {
            put("resetTime", state.resetTime)
            put("since", state.version)
            put("files", buildJsonArray { state.files.values.filter { it.version > since }.forEach { add(fileCount(it)) } })
        })
    }

    private fun statisticsReset(user: User, request: Request): Answer {
        val state = statistics.getOrPut(user.uid) { Statistics() }
        val resetTime = request.query["resetTime"]?.toLongOrNull() ?: return envelope("ERROR", "No reset time", null)
        if (resetTime > state.resetTime) {
            state.resetTime = resetTime
            state.files.clear()
            state.version++
        }
        return success(buildJsonObject { put("resetTime", state.resetTime) })
    }

    private fun statisticsDownload(user: User, request: Request): Answer {
        val state = statistics.getOrPut(user.uid) { Statistics() }
        val names = request.query["files"].orEmpty().split(",").filter { it.isNotEmpty() }
        return success(buildJsonArray {
            for (name in names) {
                val file = state.files[name] ?: continue
                add(buildJsonObject {
                    put("installationId", file.installationId)
                    put("month", file.month)
                    put("count", file.count)
                    put("checksum", file.checksum)
                    put("data", file.data)
                })
            }
        })
    }

    private fun statisticsUpload(user: User, request: Request): Answer {
        val state = statistics.getOrPut(user.uid) { Statistics() }
        if (request.query["resetTime"]?.toLongOrNull() != state.resetTime) {
            return envelope("CONFLICT", "The reset time changed", null)
        }
        state.version++
        val stored = ArrayList<StatisticsFile>()
        for (element in json.parseToJsonElement(request.body).jsonArray) {
            val file = element.jsonObject
            val installationId = file["installationId"]!!.jsonPrimitive.content
            val month = file["month"]!!.jsonPrimitive.intOrNull!!
            val key = "$installationId-$month"
            val count = file["count"]!!.jsonPrimitive.intOrNull!!
            val old = state.files[key]
            val kept = if (old == null || count >= old.count) {
                StatisticsFile(installationId, month, count, file["checksum"]!!.jsonPrimitive.longOrNull!!, file["data"]!!.jsonPrimitive.content, state.version)
            } else {
                old
            }
            state.files[key] = kept
            stored.add(kept)
        }
        return success(buildJsonObject { put("files", buildJsonArray { stored.forEach { add(fileCount(it)) } }) })
    }

    // Cloud sync: one data blob per slot; an upload waits until its sync id is acknowledged,
    // then becomes the slots' content.

    private fun slotJson(slot: Slot, withData: Boolean) = buildJsonObject {
        put("slot", slot.slot)
        put("uid", slot.uid)
        if (withData) {
            put("data", slot.data)
            put("checksum", slot.checksum)
        }
    }

    private fun statusJson(syncId: Int, slots: Collection<Slot>, needsToBeAcknowledged: Boolean) = buildJsonObject {
        put("syncId", syncId)
        put("uids", buildJsonArray { slots.forEach { add(slotJson(it, false)) } })
        put("needsToBeAcknowledged", needsToBeAcknowledged)
    }

    private fun cloudSyncState(user: User): Answer {
        val state = cloudSync.getOrPut(user.uid) { CloudSync() }
        return success(statusJson(state.syncId, state.slots.values, false))
    }

    private fun cloudSyncDownload(user: User, request: Request): Answer {
        val state = cloudSync.getOrPut(user.uid) { CloudSync() }
        val wanted = request.query["slots"].orEmpty().split(",").mapNotNull { it.toIntOrNull() }.toSet()
        return success(buildJsonArray { state.slots.values.filter { it.slot in wanted }.forEach { add(slotJson(it, true)) } })
    }

    private fun cloudSyncUpload(user: User, request: Request): Answer {
        val state = cloudSync.getOrPut(user.uid) { CloudSync() }
        val slots = LinkedHashMap(state.slots)
        for (element in json.parseToJsonElement(request.body).jsonArray) {
            val sent = element.jsonObject
            val slot = sent["slot"]!!.jsonPrimitive.intOrNull!!
            val uid = sent["uid"]!!.jsonPrimitive.content
            val data = sent["data"]?.jsonPrimitive?.contentOrNull.orEmpty()
            if (data.isEmpty()) {
                // Sent without data: the device holds what the server has under this uid.
                if (slots[slot]?.uid != uid) return envelope("CONFLICT", "Slot $slot is not $uid here", null)
            } else {
                slots[slot] = Slot(slot, uid, data, sent["checksum"]?.jsonPrimitive?.longOrNull ?: 0L)
            }
        }
        val changed = slots.keys != state.slots.keys || slots.any { (slot, value) -> state.slots[slot]?.uid != value.uid }
        if (!changed) {
            return success(statusJson(state.syncId, state.slots.values, false))
        }
        state.pendingId = state.syncId + 1
        state.pending = slots.values.toList()
        return success(statusJson(state.pendingId, slots.values, true))
    }

    private fun cloudSyncAcknowledge(user: User, request: Request): Answer {
        val state = cloudSync.getOrPut(user.uid) { CloudSync() }
        val syncId = request.query["syncId"]?.toIntOrNull()
        val pending = state.pending
        if (pending == null || syncId != state.pendingId) return notFound("No upload $syncId to acknowledge")
        state.slots.clear()
        for (slot in pending) state.slots[slot.slot] = slot
        state.syncId = state.pendingId
        state.pending = null
        state.acknowledged.add(request.query["deviceId"].orEmpty())
        return success()
    }

    // Custom programs: the members of a program.

    /** Keeps a program's picture (imageData, Base64) under a new uid, which is the answer. */
    private fun keepProgramImage(request: Request): Answer {
        val data = json.parseToJsonElement(request.body).jsonObject["imageData"]?.jsonPrimitive?.contentOrNull
            ?: return envelope("ERROR", "No image", null)
        val uid = ByteArray(16).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
        programImages[uid] = Base64.getDecoder().decode(data)
        return success(JsonPrimitive(uid))
    }

    /**
     * The user's own custom programs (a JSON array) are kept, each made the user's and given a
     * share code when it has none here (a program another user made is left as it is); the answer
     * is every kept program the user made or joined.
     */
    private fun syncPrograms(user: User, request: Request): Answer {
        for (element in json.parseToJsonElement(request.body).jsonArray) {
            val program = element.jsonObject
            val uid = program["uid"]?.jsonPrimitive?.contentOrNull ?: continue
            val kept = programs[uid]
            if (kept != null && kept["creator"]?.jsonPrimitive?.intOrNull != user.uid) continue
            val code = kept?.get("shareUID")?.jsonPrimitive?.contentOrNull ?: newShareCode(uid)
            programs[uid] = JsonObject(program + mapOf("creator" to JsonPrimitive(user.uid), "shareUID" to JsonPrimitive(code)))
        }
        return success(JsonArray(programs.filter { (uid, program) ->
            program["creator"]?.jsonPrimitive?.intOrNull == user.uid || user.uid in programMembers[uid].orEmpty()
        }.values.toList()))
    }

    /** A new share code for the program: five letters and digits that no other program has. */
    private fun newShareCode(programId: String): String {
        val alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        var code: String
        do {
            code = (1..5).map { alphabet[random.nextInt(alphabet.length)] }.joinToString("")
        } while (code in shareCodes)
        shareCodes[code] = programId
        return code
    }

    /** The user joins the program shared under the code (CONFLICT: a member already). */
    private fun joinProgram(user: User, request: Request): Answer {
        val programId = shareCodes[request.query["shareUID"].orEmpty()] ?: return notFound("No program shared under this code")
        return if (programMembers.getOrPut(programId) { LinkedHashSet() }.add(user.uid)) success() else envelope("CONFLICT", "Already a member", null)
    }

    /**
     * Keeps the program its creator sends ("uid", "program": its JSON), who is its member; the
     * answer: its share code, made the first time. A program sent marked for deletion (version
     * -6) is dropped when the user made it, else the user leaves it; the answer has no data.
     */
    private fun keepProgram(user: User, body: JsonObject): Answer {
        val programId = body["uid"]?.jsonPrimitive?.contentOrNull ?: return envelope("ERROR", "No program uid", null)
        val program = body["program"]?.jsonPrimitive?.contentOrNull ?: return envelope("ERROR", "No program", null)
        val sent = json.parseToJsonElement(program).jsonObject
        if (sent["version"]?.jsonPrimitive?.longOrNull == -6L) {
            if (sent["creator"]?.jsonPrimitive?.intOrNull == user.uid) programBodies.remove(programId) else programMembers[programId]?.remove(user.uid)
            return success()
        }
        programBodies[programId] = program
        programMembers.getOrPut(programId) { LinkedHashSet() }.add(user.uid)
        val code = shareCodes.entries.firstOrNull { it.value == programId }?.key ?: newShareCode(programId)
        return success(JsonPrimitive(code))
    }

    /** The programs kept here that the user made or joined: each one's uid, JSON and share code. */
    private fun memberPrograms(user: User): Answer = success(buildJsonArray {
        for ((programId, program) in programBodies) {
            if (user.uid !in programMembers[programId].orEmpty()) continue
            add(buildJsonObject {
                put("uid", programId)
                put("program", program)
                put("shareUID", shareCodes.entries.firstOrNull { it.value == programId }?.key)
            })
        }
    })

    private fun programUsers(programId: String): Answer =
        success(buildJsonArray { programMembers[programId].orEmpty().forEach { add(JsonPrimitive(it)) } })

    private fun removeProgramUsers(programId: String, request: Request): Answer {
        val members = programMembers[programId] ?: return notFound("No program $programId")
        for (element in json.parseToJsonElement(request.body).jsonArray) {
            members.remove(element.jsonPrimitive.contentOrNull?.toIntOrNull())
        }
        return success(JsonPrimitive(""))
    }

    /**
     * The players of a custom program ranked by their scores on it, or on its chapter or drill when
     * one is given (a player's score: the sum of their drills' best scores), best first; stars: the
     * drill's (0 for a program or chapter).
     */
    private fun programRanking(programId: String, chapterUid: String?, drillUid: String?): Answer {
        val totals = LinkedHashMap<Int, IntArray>()
        for (score in programScores[programId]?.values.orEmpty()) {
            if (chapterUid != null && score.chapterUid != chapterUid || drillUid != null && score.drillUid != drillUid) continue
            val total = totals.getOrPut(score.uid) { IntArray(2) }
            total[0] += score.score
            total[1] = if (drillUid != null) score.stars else 0
        }
        return success(buildJsonArray {
            totals.entries.sortedByDescending { it.value[0] }.forEach { (uid, total) ->
                add(buildJsonObject {
                    put("userUID", uid)
                    put("userName", users[uid]?.fields?.get("name")?.jsonPrimitive?.contentOrNull ?: "")
                    put("score", total[0])
                    put("stars", total[1])
                })
            }
        })
    }

    /** A player's best scores on a custom program's drills, by drill uid: {"scores": {drill uid: score}}. */
    private fun playerProgramScores(programId: String, uid: Int): Answer =
        success(buildJsonObject {
            put("scores", buildJsonObject {
                programScores[programId]?.values.orEmpty().filter { it.uid == uid }.forEach {
                    put(it.drillUid, buildJsonObject {
                        put("score", it.score)
                        put("stars", it.stars)
                    })
                }
            })
        })
}
