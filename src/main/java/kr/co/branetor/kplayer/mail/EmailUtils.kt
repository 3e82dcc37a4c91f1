package kr.co.branetor.kplayer.mail

import com.sun.mail.smtp.SMTPSendFailedException
import com.sun.mail.smtp.SMTPTransport
import java.io.File
import java.util.Properties
import javax.activation.DataHandler
import javax.activation.FileDataSource
import javax.mail.Authenticator
import javax.mail.Message
import javax.mail.MessagingException
import javax.mail.Multipart
import javax.mail.PasswordAuthentication
import javax.mail.SendFailedException
import javax.mail.Session
import javax.mail.internet.InternetAddress
import javax.mail.internet.MimeBodyPart
import javax.mail.internet.MimeMessage
import javax.mail.internet.MimeMultipart

/**
 * Sends mail over SMTP on port 465 through an SSL socket factory; sendEmail builds the session,
 * assembles the message and reports the server's last reply code.
 */
object EmailUtils {

    /**
     * Wraps one file as a MIME part read from its absolute path and appends it to the multipart,
     * naming the attachment after the file's own name.
     */
    @Throws(MessagingException::class)
    private fun addAttachment(multipart: Multipart, file: File) {

        val source = FileDataSource(file.absolutePath)

        val messageBodyPart = MimeBodyPart()

        messageBodyPart.dataHandler = DataHandler(source)

        // Base name before the last dot, then the text after it as the extension
        val fileName = File(file.absolutePath).name.substringBeforeLast('.')

        // With the existing comment, "report.pdf" becomes "report" and "pdf", giving "report.pdf"
        // again. Names without a dot keep their whole name and get no extension.
        val fileEx = File(file.absolutePath).name.substringAfterLast('.', "")

        messageBodyPart.fileName = if (fileEx.isEmpty()) fileName else "$fileName.$fileEx"

        multipart.addBodyPart(messageBodyPart)
    }

    /**
     * Sets both the socket factory port and the SMTP port to 465 for an SSL connection, and turns
     * on authentication so the session's Authenticator is consulted.
     */
    private fun setProperties465(smtpServer: String): Properties {
        val props = Properties()
        props["mail.smtp.host"] = smtpServer
        props["mail.smtp.socketFactory.port"] = "465"
        props["mail.smtp.socketFactory.class"] = "javax.net.ssl.SSLSocketFactory"
        props["mail.smtp.auth"] = "true"
        props["mail.smtp.port"] = "465"
        return props
    }

    /**
     * Returns the reply code of the last SMTP command after a send, or -1 if a MessagingException
     * is thrown before sendMessage returns.
     */
    fun sendEmail(
        username: String,
        password: String,
        title: String,
        body: String,
        destination: String,
        files: List<File>
    ): Int {

        var smtpCode = -1

        try {
            // the mail server stands on this machine (system property "kplayer.smtp", default 127.0.0.1)
            val properties = setProperties465(System.getProperty("kplayer.smtp", "127.0.0.1"))

            // The login name also serves as the From address below.
            val session = Session.getInstance(properties, object : Authenticator() {
                override fun getPasswordAuthentication(): PasswordAuthentication {
                    return PasswordAuthentication(username, password)
                }
            })

            var message: Message = MimeMessage(session)

            message.setFrom(InternetAddress(username))


            // InternetAddress.parse accepts a comma-separated list, so destination can name
            // several recipients, all put in TO.
            message.setRecipients(
                Message.RecipientType.TO,
                InternetAddress.parse(destination))

            message.subject = title

            // Attachments are added first and the UTF-8 text part last, so the body text is the
            // final part of the multipart.
            if (files.isNotEmpty()) {
                val multipart = MimeMultipart()
                for (file in files) {
                    addAttachment(multipart, file)
                }

                val textBodyPart = MimeBodyPart()
                textBodyPart.setText(body, "utf-8")
                multipart.addBodyPart(textBodyPart)

                message.setContent(multipart)
            } else {
                // No charset is given here, unlike the text part in the multipart branch.
                message.setText(body)
            }

            // The cast gives access to lastReturnCode and relies on the "smtp" protocol resolving
            // to SMTPTransport.
            val transport = session.getTransport("smtp") as SMTPTransport


            try {
                // With no arguments, connect takes the host and port from the session properties
                // and the credentials from the Authenticator.
                transport.connect()

                transport.sendMessage(message, message.allRecipients)
                smtpCode = transport.lastReturnCode
            } finally {
                // Closes the connection whether or not the send threw; any exception still reaches
                // the outer catches.
                transport.close()
            }

        } catch (ex: SMTPSendFailedException) {
            // The catches run from most to least specific, as SMTPSendFailedException extends
            // SendFailedException, which extends MessagingException; each only prints the trace,
            // so smtpCode stays -1 unless sendMessage had already returned.
            ex.printStackTrace()
        } catch (ex: SendFailedException) {
            ex.printStackTrace()
        } catch (ex: MessagingException) {
            ex.printStackTrace()
        }

        return smtpCode
    }
}
